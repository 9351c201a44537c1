package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of api-user/check-resume.
 */
public class CheckResumeEntity {
    private String name;
    private int resume_id;

    public String getName() {
        return name;
    }

    public int getResume_id() {
        return resume_id;
    }
}
