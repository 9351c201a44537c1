package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * Parsed from the data of the reply of job/job-post-detail.
 */
public class PositionDetailEntity {
    private String indfirid;
    private String indid;
    private String position;
    private String positionid;
    private String jobtypefir;
    private String jobtypesec;
    private String type;
    private String wagemin;
    private String wagemax;
    private String prov;
    private String city;
    private String provid;
    private String cityid;
    private String address;
    private String workexp_data;
    private String workexp;
    private String education;
    private String edu;
    private String ended_date;
    private String published;
    private String ended;
    private List<String> attractions;
    private List<String> attraction_ids;
    private String descp;
    private String overtime_id;
    private String dvalue;

    public String getIndfirid() {
        return indfirid;
    }

    public String getIndid() {
        return indid;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionid() {
        return positionid;
    }

    public String getJobtypefir() {
        return jobtypefir;
    }

    public String getJobtypesec() {
        return jobtypesec;
    }

    public String getType() {
        return type;
    }

    public String getWagemin() {
        return wagemin;
    }

    public String getWagemax() {
        return wagemax;
    }

    public String getProv() {
        return prov;
    }

    public String getCity() {
        return city;
    }

    public String getProvid() {
        return provid;
    }

    public String getCityid() {
        return cityid;
    }

    public String getAddress() {
        return address;
    }

    public String getWorkexp_data() {
        return workexp_data;
    }

    public String getWorkexp() {
        return workexp;
    }

    public String getEducation() {
        return education;
    }

    public String getEdu() {
        return edu;
    }

    public String getEnded_date() {
        return ended_date;
    }

    public String getPublished() {
        return published;
    }

    public String getEnded() {
        return ended;
    }

    public List<String> getAttractions() {
        return attractions;
    }

    public List<String> getAttraction_ids() {
        return attraction_ids;
    }

    public String getDescp() {
        return descp;
    }

    public String getOvertime_id() {
        return overtime_id;
    }

    public String getDvalue() {
        return dvalue;
    }
}
