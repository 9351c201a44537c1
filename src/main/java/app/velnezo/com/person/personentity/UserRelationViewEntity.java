package app.velnezo.com.person.personentity;

/**
 * Unset level, recstatus and verstatus read as 0.
 */
public class UserRelationViewEntity {
    private String uid;
    private int level;
    private String name;
    private String atourl;
    private int recstatus;
    private int verstatus;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAtourl() {
        return atourl;
    }

    public void setAtourl(String atourl) {
        this.atourl = atourl;
    }

    /**
     * level is stored as given, and no range is enforced.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * isVerstatus and isRecstatus return int, not boolean, despite the is prefix.
     */
    public int isVerstatus() {
        return verstatus;
    }

    public void setVerstatus(int verstatus) {
        this.verstatus = verstatus;
    }

    public int isRecstatus() {
        return recstatus;
    }

    public void setRecstatus(int recstatus) {
        this.recstatus = recstatus;
    }
}
