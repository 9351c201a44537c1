package app.velnezo.com.enterprise.newrequest;

import java.util.List;

/**
 * Review of a candidate, sent encrypted to apis/job/commentUser.
 */
public class CommentUserReq {

    private String authToken;
    private String device;
    private int applyId;
    private int type;
    private String content;
    private String effect;
    private int isreal;
    private List<ScoreEnt> score;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setIsreal(int isreal) {
        this.isreal = isreal;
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
