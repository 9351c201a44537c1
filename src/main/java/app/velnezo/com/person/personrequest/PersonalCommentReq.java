package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * space/personal-comment.
 */
public class PersonalCommentReq extends BaseRequest {

    private int touid;
    private String score;
    private String effect;
    private String content;

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
