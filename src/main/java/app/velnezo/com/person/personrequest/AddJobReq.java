/*
 * Collects the values of a job entry on top of BaseRequest. These are ids for two job type levels,
 * position, industry, province and city, their matching names, wage bounds, address, experience,
 * education, attractions, description, published and ended values, overtime_id and dvalue. Every
 * field is a String with a plain getter and setter, so numbers and ids travel as text and nothing
 * here parses or checks them. Unset fields read null.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class AddJobReq extends BaseRequest {

    /**
     * Nothing in this class requires job_id to be set before or alongside the other fields.
     */
    private String job_id;
    private String jobtypefir;
    private String jobtypesec;
    private String positionid;
    private String indfirid;
    private String indid;
    /**
     * Ids and names come in pairs, such as provid with prov, cityid with city and positionid with
     * position. Their setters are independent, so keeping each pair consistent is up to the
     * caller.
     */
    private String provid;
    private String cityid;
    private String city;
    private String prov;
    private String job_type;
    private String position;
    private String jobfir;
    /**
     * wagemin and wagemax are Strings, so nothing checks that they are numeric or that wagemin is
     * at most wagemax; for example, setWagemin("9000") followed by setWagemax("5000") stores both
     * as given.
     */
    private String wagemin;
    private String wagemax;
    private String address;
    private String workexp;
    private String edu;
    private String attraction;
    private String descp;
    /**
     * published and ended are stored as raw text with no parsing, so no date format or ordering
     * between them is enforced.
     */
    private String published;
    private String ended;
    /**
     * attraction_ids is a single String, so any list of ids must already be joined into it by the
     * caller. attraction is a separate field, and nothing keeps the two in step.
     */
    private String attraction_ids;
    private String overtime_id;
    private String dvalue;

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getJobtypefir() {
        return jobtypefir;
    }

    public void setJobtypefir(String jobtypefir) {
        this.jobtypefir = jobtypefir;
    }

    public String getJobtypesec() {
        return jobtypesec;
    }

    public void setJobtypesec(String jobtypesec) {
        this.jobtypesec = jobtypesec;
    }

    public String getPositionid() {
        return positionid;
    }

    public void setPositionid(String positionid) {
        this.positionid = positionid;
    }

    public String getIndfirid() {
        return indfirid;
    }

    public void setIndfirid(String indfirid) {
        this.indfirid = indfirid;
    }

    public String getIndid() {
        return indid;
    }

    public void setIndid(String indid) {
        this.indid = indid;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getProvid() {
        return provid;
    }

    public void setProvid(String provid) {
        this.provid = provid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getJob_type() {
        return job_type;
    }

    public void setJob_type(String job_type) {
        this.job_type = job_type;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getJobfir() {
        return jobfir;
    }

    public void setJobfir(String jobfir) {
        this.jobfir = jobfir;
    }

    public String getWagemin() {
        return wagemin;
    }

    public void setWagemin(String wagemin) {
        this.wagemin = wagemin;
    }

    public String getWagemax() {
        return wagemax;
    }

    public void setWagemax(String wagemax) {
        this.wagemax = wagemax;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWorkexp() {
        return workexp;
    }

    public void setWorkexp(String workexp) {
        this.workexp = workexp;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getAttraction() {
        return attraction;
    }

    public void setAttraction(String attraction) {
        this.attraction = attraction;
    }

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public String getEnded() {
        return ended;
    }

    public void setEnded(String ended) {
        this.ended = ended;
    }

    public String getAttraction_ids() {
        return attraction_ids;
    }

    public void setAttraction_ids(String attraction_ids) {
        this.attraction_ids = attraction_ids;
    }

    public String getOvertime_id() {
        return overtime_id;
    }

    public void setOvertime_id(String overtime_id) {
        this.overtime_id = overtime_id;
    }

    public String getDvalue() {
        return dvalue;
    }

    public void setDvalue(String dvalue) {
        this.dvalue = dvalue;
    }
}
