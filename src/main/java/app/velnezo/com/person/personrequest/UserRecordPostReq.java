/*
 * Holds one work-history record on top of BaseRequest. Twelve String fields cover company, role,
 * city, industry, duration, department, duties, leaving reason, yearly salary and a name and card
 * pair under backcheck. Four int fields cover the id and three is flags. Each accessor passes its
 * value through unchanged. Strings start as null and ints at 0.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class UserRecordPostReq extends BaseRequest {
    private String company_name;
    private String occupation_name;
    private String occupation_type;
    private String work_city;
    private String company_industry;
    private String duration;
    private String department;
    private String work_content;
    private String leave_reason;
    /**
     * year_salary is a String, so it may hold text as well as digits, and no sum or comparison
     * happens here.
     */
    private String year_salary;
    /**
     * backcheck_name and backcheck_card are kept apart, and nothing requires both to be set
     * together.
     */
    private String backcheck_name;
    private String backcheck_card;
    /**
     * id defaults to 0 when never set, so a reader cannot tell a record with id 0 from a missing
     * one.
     */
    private int id;
    /**
     * isdeal, isarbitrate and isbreach are ints, not booleans, so any value is accepted. An unset
     * flag reads as 0.
     */
    private int isdeal;
    private int isarbitrate;
    private int isbreach;

    /**
     * The flag getters use the get prefix because the fields are ints; only boolean fields take
     * the is prefix under JavaBeans naming.
     */
    public int getIsbreach() {
        return isbreach;
    }

    public void setIsbreach(int isbreach) {
        this.isbreach = isbreach;
    }

    public int getIsarbitrate() {
        return isarbitrate;
    }

    public void setIsarbitrate(int isarbitrate) {
        this.isarbitrate = isarbitrate;
    }

    public int getIsdeal() {
        return isdeal;
    }

    public void setIsdeal(int isdeal) {
        this.isdeal = isdeal;
    }

    public String getBackcheck_name() {
        return backcheck_name;
    }

    public void setBackcheck_name(String backcheck_name) {
        this.backcheck_name = backcheck_name;
    }

    public String getBackcheck_card() {
        return backcheck_card;
    }

    public void setBackcheck_card(String backcheck_card) {
        this.backcheck_card = backcheck_card;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getOccupation_name() {
        return occupation_name;
    }

    public void setOccupation_name(String occupation_name) {
        this.occupation_name = occupation_name;
    }

    public String getOccupation_type() {
        return occupation_type;
    }

    public void setOccupation_type(String occupation_type) {
        this.occupation_type = occupation_type;
    }

    public String getWork_city() {
        return work_city;
    }

    public void setWork_city(String work_city) {
        this.work_city = work_city;
    }

    public String getCompany_industry() {
        return company_industry;
    }

    public void setCompany_industry(String company_industry) {
        this.company_industry = company_industry;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getWork_content() {
        return work_content;
    }

    public void setWork_content(String work_content) {
        this.work_content = work_content;
    }

    public String getLeave_reason() {
        return leave_reason;
    }

    public void setLeave_reason(String leave_reason) {
        this.leave_reason = leave_reason;
    }

    public String getYear_salary() {
        return year_salary;
    }

    public void setYear_salary(String year_salary) {
        this.year_salary = year_salary;
    }
}
