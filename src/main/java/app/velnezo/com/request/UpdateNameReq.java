package app.velnezo.com.request;

/**
 * apis/users/updateNickname, sent encrypted.
 */
public class UpdateNameReq {

    private String authToken;
    private String device;
    private String nickname;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
