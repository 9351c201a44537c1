package app.velnezo.com.newentity;

public class NewDataBean {
    private int id;
    private String value;
    private int type;

    public NewDataBean() {
    }

    public NewDataBean(int id, String value, int type) {
        this.id = id;
        this.value = value;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }
}
