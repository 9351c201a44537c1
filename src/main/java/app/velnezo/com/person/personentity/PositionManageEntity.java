package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of job/company-job-list.
 */
public class PositionManageEntity {
    private String position;
    private String name;
    private String created_text;
    private String prov;
    private String city;
    private String wagemax;
    private String wagemin;
    private String num;
    private String id;
    private String workexp_data;
    private String education;
    private String status;
    private int is_top;

    public String getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getCreated_text() {
        return created_text;
    }

    public String getProv() {
        return prov;
    }

    public String getCity() {
        return city;
    }

    public String getWagemax() {
        return wagemax;
    }

    public String getWagemin() {
        return wagemin;
    }

    public String getNum() {
        return num;
    }

    public String getId() {
        return id;
    }

    public String getWorkexp_data() {
        return workexp_data;
    }

    public String getEducation() {
        return education;
    }

    public String getStatus() {
        return status;
    }

    public int getIs_top() {
        return is_top;
    }
}
