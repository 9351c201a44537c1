package app.velnezo.com.enterprise.newrequest;

/**
 * Mails a background-check report, sent encrypted to apis/backcheck/sendBackCheckFile.
 */
public class SendBackCheckFileReq {

    private String authToken;
    private String device;
    private int uid;
    private int bcId;
    private String email;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setBcId(int bcId) {
        this.bcId = bcId;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
