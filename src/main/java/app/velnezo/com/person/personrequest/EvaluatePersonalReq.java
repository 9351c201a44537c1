package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Review of a person: nhh/Evaluate/addEvaluates. The marks are star counts as text.
 */
public class EvaluatePersonalReq extends BaseRequest {

    private String uid;
    private String touid;
    private String mark_ability;
    private String mark_character;
    private String mark_quality;
    // Comma-joined tag ids.
    private String classify;
    private String content;
    private String relation;
    private String status;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public void setMark_ability(String mark_ability) {
        this.mark_ability = mark_ability;
    }

    public void setMark_character(String mark_character) {
        this.mark_character = mark_character;
    }

    public void setMark_quality(String mark_quality) {
        this.mark_quality = mark_quality;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
