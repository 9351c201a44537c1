package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of job/apply-user-list, job/apply-user-list1.
 */
public class AcceptListEntity {
    private String name;
    private String title;
    private String company_name;
    private String created_text;
    private String area;
    private String edu;
    private String year;
    private String wage;
    private String atourl;
    private String uid;
    private String phone;
    private String dvalue;
    private String is_interviewed;
    private String hr_evaluated;
    private String is_confirmed;
    private String aid;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCreated_text() {
        return created_text;
    }

    public String getArea() {
        return area;
    }

    public String getEdu() {
        return edu;
    }

    public String getYear() {
        return year;
    }

    public String getWage() {
        return wage;
    }

    public String getAtourl() {
        return atourl;
    }

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public String getDvalue() {
        return dvalue;
    }

    public String getIs_interviewed() {
        return is_interviewed;
    }

    public String getHr_evaluated() {
        return hr_evaluated;
    }

    public String getIs_confirmed() {
        return is_confirmed;
    }

    public String getAid() {
        return aid;
    }
}
