package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of job/my-job-list.
 */
public class NewJobListEntity {
    private String position;
    private int jid;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getJid() {
        return jid;
    }

    public void setJid(int jid) {
        this.jid = jid;
    }
}
