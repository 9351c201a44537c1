package app.velnezo.com.request;

/**
 * apis/users/updateUserEducation, sent encrypted.
 */
public class UpdateTopLevelReq {

    private String authToken;
    private String device;
    private int education;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEducation(int education) {
        this.education = education;
    }
}
