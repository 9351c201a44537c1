/*
 * Holds one work record. Its Strings are company name and industry, occupation name and type, work
 * city, department, duration, work content, leave reason, yearly salary, and backcheck_name and
 * backcheck_card; it also has an int id and three int values, isdeal, isbreach and isarbitrate.
 * Most Strings and id have getter and setter pairs. The three int values and both backcheck fields
 * have getters only, so this class offers no method to move them off their defaults of 0 and null.
 */
package app.velnezo.com.person.personentity;

public class UserRecordViewEntity {
    private int isdeal;
    private int isbreach;
    private int isarbitrate;
    /**
     * year_salary is text, so setYear_salary checks no numeric format or range.
     */
    private String year_salary;

    private String backcheck_name;
    private String backcheck_card;
    /**
     * id is an int here while UserRecordValidViewEntity keeps its id as a String, so carrying an
     * id between the two needs explicit parsing or formatting.
     */
    private int id;
    private String occupation_type;
    private String work_city;
    /**
     * duration is a single free String; any start and end must already be combined into it, and no
     * ordering is checked.
     */
    private String duration;
    private String company_industry;
    private String company_name;
    private String occupation_name;
    private String work_content;
    private String leave_reason;
    private String department;

    public int getIsbreach() {
        return isbreach;
    }

    public int getIsarbitrate() {
        return isarbitrate;
    }

    public int getIsdeal() {
        return isdeal;
    }

    public String getBackcheck_name() {
        return backcheck_name;
    }

    public String getBackcheck_card() {
        return backcheck_card;
    }

    public String getWork_city() {
        return work_city;
    }

    public void setWork_city(String work_city) {
        this.work_city = work_city;
    }

    public String getOccupation_type() {
        return occupation_type;
    }

    public void setOccupation_type(String occupation_type) {
        this.occupation_type = occupation_type;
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
