package app.velnezo.com.person.personentity;

import java.io.Serializable;

/**
 * Parsed from the data of the reply of resume/out-work-list.
 */
public class WorkRecordEntity implements Serializable {
    private String company;
    private String job;
    private String start_time;
    private String end_time;
    private String wid;

    public String getCompany() {
        return company;
    }

    public String getJob() {
        return job;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getWid() {
        return wid;
    }
}
