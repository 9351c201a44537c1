package app.velnezo.com.request;

/**
 * apis/users/updateUserExperience, sent encrypted.
 */
public class UpdateJobReq {

    private String authToken;
    private String device;
    private int experience;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }
}
