package app.velnezo.com.person.personentity;

/**
 * One row of the local job-category dictionary (table postdic): id, name, parent id, level.
 */
public class BasePostBean {
    private int id;
    private String name;
    private Integer upid;
    private int level;
    private int displayorder;
    private String note;

    public BasePostBean() {
    }

    public BasePostBean(int id, String name, Integer upid, Integer level, int displayorder, String note) {
        this.id = id;
        this.name = name;
        this.upid = upid;
        this.level = level;
        this.displayorder = displayorder;
        this.note = note;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getUpid() {
        return upid;
    }

    public void setUpid(Integer upid) {
        this.upid = upid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
