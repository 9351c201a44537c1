package app.velnezo.com.person.personentity;

import java.io.Serializable;

/**
 * Parsed from the data of the reply of resume/out-edu-list.
 */
public class UserEduEntity implements Serializable {
    private String school;
    private String specialty;
    private String start_time;
    private String end_time;
    private String eid;

    public String getSchool() {
        return school;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getEid() {
        return eid;
    }
}
