/*
 * Holds one education entry on top of BaseRequest, with school_name, profession, degrees and
 * duration, all Strings with plain accessors that store values unchecked.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class EducationReq extends BaseRequest {

    /**
     * duration is one String, so any start and end must be combined into it by the caller; no
     * format is checked.
     */
    private String duration;
    private String profession;
    private String degrees;
    private String school_name;

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getDegrees() {
        return degrees;
    }

    public void setDegrees(String degrees) {
        this.degrees = degrees;
    }
}
