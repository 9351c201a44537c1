/*
 * Holds a job target: place, industry, position, pay, current state, company size and job
 * category. Every field starts as "" rather than null, so a getter returns an empty string until
 * its setter runs. Each name or id sits in its own field, and no method links one to another. A
 * caller that changes a province or city must set the name and the id together.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class JobTargetReq extends BaseRequest {
    /**
     * The "" defaults only cover the unset case; any setter here accepts null and overwrites the
     * default with it.
     */
    private String prov = "";// 省名称
    private String provid = "";// 省id
    private String city = "";// 市名称
    /**
     * cityid is kept apart from city, like provid from prov, and nothing checks that a name and
     * its id match.
     */
    private String cityid = "";// 市ID
    /**
     * indfirid carries no label and is stored as given, like indid below.
     */
    private String indfirid = "";
    private String indid = "";// 二级id
    private String position = "";// 从事职务名称
    /**
     * wage is a String, not a number, so any range or format rule is left to whoever fills or
     * reads it.
     */
    private String wage = "";// 薪资要求
    private String current = "";// 当前状态
    private String sizeid = "";// 企业规模id
    /**
     * duration and overtitme carry no label and are stored as given, with the same "" default.
     */
    private String duration = "";
    private String overtitme = "";
    /**
     * The job-type fields and positionid come last in the field list but first among the
     * accessors; the order of the accessors has no effect.
     */
    private String jobtypefir = "";//求职类别ID
    private String jobtypesec = "";//二级职位类别ID
    private String positionid = "";//职位id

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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getWage() {
        return wage;
    }

    public void setWage(String wage) {
        this.wage = wage;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getSizeid() {
        return sizeid;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getOvertitme() {
        return overtitme;
    }

    public void setOvertitme(String overtitme) {
        this.overtitme = overtitme;
    }
}
