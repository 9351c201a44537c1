package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Review of a job application: user/evaluate-post.
 */
public class EvaluatePostReq extends BaseRequest {

    private String applyid;
    private String content;
    private String effect;
    private String score;

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
