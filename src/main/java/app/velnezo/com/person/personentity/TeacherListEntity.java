package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of api-user/teacher-list.
 */
public class TeacherListEntity {
    private String atourl;
    private String uid;
    private String name;
    private String company_name;
    private String occupation_name;
    private String dvalue;
    private String stu_num;
    private int verstatus;
    private int level;

    public String getAtourl() {
        return atourl;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getOccupation_name() {
        return occupation_name;
    }

    public String getDvalue() {
        return dvalue;
    }

    public String getStu_num() {
        return stu_num;
    }

    public int getVerstatus() {
        return verstatus;
    }

    public int getLevel() {
        return level;
    }
}
