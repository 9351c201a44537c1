package app.velnezo.com.enterprise.newrequest;

import java.util.List;

/**
 * Review of a company, sent encrypted to apis/company/commentCompany.
 */
public class CommentCompanyReq {

    private String authToken;
    private String device;
    private int companyId;
    private String content;
    private String effect;
    private List<ScoreEnt> score;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setScore(List<ScoreEnt> score) {
        this.score = score;
    }

    public static class ScoreEnt {

        private int id;
        private String value;

        public void setId(int id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
