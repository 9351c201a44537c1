package app.velnezo.com.request;

/**
 * Token and device only; used for the job funds and wallet total calls, sent encrypted.
 */
public class GetPublishJobFundsReq {

    private String authToken;
    private String device;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
