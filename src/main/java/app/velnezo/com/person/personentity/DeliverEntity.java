package app.velnezo.com.person.personentity;

public class DeliverEntity {
    private String position;
    private String wage;
    private String city;
    private String workexp;
    private String edu;
    private long applyed;
    private String name;
    private String title;
    private String company_name;
    private String atourl;
    private String status;
    private int applyid;

    public String getPosition() {
        return position;
    }

    public String getWage() {
        return wage;
    }

    public String getCity() {
        return city;
    }

    public String getWorkexp() {
        return workexp;
    }

    public String getEdu() {
        return edu;
    }

    public long getApplyed() {
        return applyed;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getAtourl() {
        return atourl;
    }

    public String getStatus() {
        return status;
    }

    public int getApplyid() {
        return applyid;
    }
}
