package app.velnezo.com.person.ui.userinfo.conlist;

/**
 * One contact row of the grouped contact list (masters, friends, apprentices).
 */
public class ChildBean {
    private String username;
    private String headphoto;
    private String company;
    private String postionName;
    private int uid;
    /** "1" while the contact is online. */
    private String online_status;
    private int level;
    /** 2: identity verified. */
    private int verstate;
    /** Which group the contact belongs to, sent back when relating to the contact. */
    private int relation_type;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPostionName() {
        return postionName;
    }

    public void setPostionName(String postionName) {
        this.postionName = postionName;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getOnline_status() {
        return online_status;
    }

    public void setOnline_status(String online_status) {
        this.online_status = online_status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getVerstate() {
        return verstate;
    }

    public void setVerstate(int verstate) {
        this.verstate = verstate;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }
}
