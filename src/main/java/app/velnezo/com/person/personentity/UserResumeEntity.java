package app.velnezo.com.person.personentity;

/**
 * One row of the skill-tag screen, built from the resume parts (education, work, projects).
 */
public class UserResumeEntity {
    private String date;
    private String title;
    private int id;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
