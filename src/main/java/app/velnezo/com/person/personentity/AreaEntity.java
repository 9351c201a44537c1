package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of dict/area.
 */
public class AreaEntity {
    private int areaid;
    private int pid;
    private String name;

    public AreaEntity() {
    }

    public AreaEntity(int areaid, String name, int pid) {
        this.areaid = areaid;
        this.name = name;
        this.pid = pid;
    }

    public int getAreaid() {
        return areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }
}
