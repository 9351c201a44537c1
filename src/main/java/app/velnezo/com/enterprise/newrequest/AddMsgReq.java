package app.velnezo.com.enterprise.newrequest;

/**
 * Message to a candidate, sent encrypted to apis/news/addMsg.
 */
public class AddMsgReq {

    private String authToken;
    private String device;
    private int fid;
    private int recId;
    private int type;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
