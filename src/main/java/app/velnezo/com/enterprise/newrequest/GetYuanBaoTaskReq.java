package app.velnezo.com.enterprise.newrequest;

/**
 * Task list of the points (yuanbao) screen, sent encrypted.
 */
public class GetYuanBaoTaskReq {

    private String authToken;
    private String device;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
