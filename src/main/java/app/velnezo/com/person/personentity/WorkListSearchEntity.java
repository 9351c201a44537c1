package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of api-user/work-list-search.
 */
public class WorkListSearchEntity {
    private String jobid;
    private String position;
    private String name;
    private String wage;
    private String city;
    private String edu;
    private String workexp;
    private String logo;

    public String getJobid() {
        return jobid;
    }

    public String getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getWage() {
        return wage;
    }

    public String getCity() {
        return city;
    }

    public String getEdu() {
        return edu;
    }

    public String getWorkexp() {
        return workexp;
    }

    public String getLogo() {
        return logo;
    }
}
