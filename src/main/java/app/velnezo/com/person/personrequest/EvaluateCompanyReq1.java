/*
 * Collects one evaluation on top of BaseRequest: the uid and company_id it concerns, plus
 * relationship, ability, character, quality, advantage, comment and anonymous. All are Strings
 * with plain accessors, and unset fields read null.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class EvaluateCompanyReq1 extends BaseRequest {
    private String uid;
    /**
     * This class differs from EvaluatePersonalReq32 only in holding company_id where that class
     * holds cv_id; the other eight fields match by name and type.
     */
    private String company_id;
    private String relationship;
    private String ability;
    private String character;
    private String quality;
    private String advantage;
    private String comment;
    /**
     * anonymous is a String rather than a boolean, so whatever text the caller sets is kept as is,
     * and it is null when never set.
     */
    private String anonymous;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }
}
