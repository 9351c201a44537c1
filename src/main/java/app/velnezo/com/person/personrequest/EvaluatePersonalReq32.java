/*
 * Collects one evaluation on top of BaseRequest for a uid and cv_id, with relationship, ability,
 * character, quality, advantage, comment and anonymous, all Strings. The setters are listed first
 * and the getters after, but each pair reads and writes the same field. Call order therefore
 * matters only in that a value must be set before it is read.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class EvaluatePersonalReq32 extends BaseRequest {
    private String uid;
    /**
     * cv_id takes the place of company_id in EvaluateCompanyReq1, so code that fills both classes
     * must set the right id field on each.
     */
    private String cv_id;
    private String relationship;
    private String ability;
    private String character;
    private String quality;
    private String advantage;
    private String comment;
    private String anonymous;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCv_id(String cv_id) {
        this.cv_id = cv_id;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * anonymous is free text and no boolean conversion happens here, so "0", "1" or null all pass
     * through unchanged.
     */
    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public String getCv_id() {
        return cv_id;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getAbility() {
        return ability;
    }

    public String getCharacter() {
        return character;
    }

    public String getQuality() {
        return quality;
    }

    public String getAdvantage() {
        return advantage;
    }

    public String getComment() {
        return comment;
    }

    public String getAnonymous() {
        return anonymous;
    }
}
