package app.velnezo.com.enterprise.newentity;

public class UserbackRecordListEntity {
    private int id;
    private String company_name;
    private String work_time;

    public int getId() {
        return id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getWork_time() {
        return work_time;
    }
}
