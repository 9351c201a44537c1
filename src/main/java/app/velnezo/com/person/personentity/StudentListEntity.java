package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of nhh/Curriculum/StudentList.
 */
public class StudentListEntity {
    private String name;
    private String ismaster;
    private String status;
    private String atourl;
    private String id;
    private String record_status;
    private String isteacher;
    private String verstatus;

    public String getName() {
        return name;
    }

    public String getIsmaster() {
        return ismaster;
    }

    public String getStatus() {
        return status;
    }

    public String getAtourl() {
        return atourl;
    }

    public String getId() {
        return id;
    }

    public String getRecord_status() {
        return record_status;
    }

    public String getIsteacher() {
        return isteacher;
    }

    public String getVerstatus() {
        return verstatus;
    }
}
