package app.velnezo.com.request;

/**
 * Token and device only; used for the user detail, tags and subscription calls, sent encrypted.
 */
public class UserInfoReq {

    private String authToken;
    private String device;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
