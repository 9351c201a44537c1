package app.velnezo.com.enterprise.newrequest;

/**
 * New or edited company history entry, sent encrypted to apis/company/addUpdateGrow.
 */
public class AddUpdateGrowReq {

    private String authToken;
    private String device;
    private int growId;
    // Unix seconds.
    private long growDate;
    private int type;
    private String name;
    private String content;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setGrowId(int growId) {
        this.growId = growId;
    }

    public void setGrowDate(long growDate) {
        this.growDate = growDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
