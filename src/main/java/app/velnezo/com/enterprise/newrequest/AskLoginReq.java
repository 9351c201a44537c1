package app.velnezo.com.enterprise.newrequest;

/**
 * Confirms a scanned login code, sent encrypted to apis/users/askLogin.
 */
public class AskLoginReq {

    private String authToken;
    private String device;
    private String code;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
