package app.velnezo.com.person.personentity;

public class NewListEntity {
    private String time;
    private String subject;
    private String msg;
    private String atourl;
    private int type;
    private String nid;
    private String fid;
    private int op;

    public String getTime() {
        return time;
    }

    public String getSubject() {
        return subject;
    }

    public String getMsg() {
        return msg;
    }

    public String getAtourl() {
        return atourl;
    }

    public int getType() {
        return type;
    }

    public String getNid() {
        return nid;
    }

    public String getFid() {
        return fid;
    }

    public int getOp() {
        return op;
    }
}
