package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of resume/resume-center.
 */
public class UserHeadEntity {
    private String atourl;
    private String sex;
    private String age;
    private String city;
    private String year;
    private String month_salary;
    private String status;

    public String getAtourl() {
        return atourl;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getYear() {
        return year;
    }

    public String getMonth_salary() {
        return month_salary;
    }

    public String getStatus() {
        return status;
    }
}
