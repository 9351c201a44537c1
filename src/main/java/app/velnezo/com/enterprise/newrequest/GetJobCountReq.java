package app.velnezo.com.enterprise.newrequest;

/**
 * Sent encrypted to apis/mines/getJobCount.
 */
public class GetJobCountReq {

    private String authToken;
    private String device;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
