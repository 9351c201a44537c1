package app.velnezo.com.person.personentity;

import java.io.Serializable;

public class UserRecordEntity implements Serializable {
    private int id;
    private String company_name;
    private String occupation_name;
    private String work_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setOccupation_name(String occupation_name) {
        this.occupation_name = occupation_name;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }
}
