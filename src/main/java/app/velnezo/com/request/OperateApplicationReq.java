package app.velnezo.com.request;

/**
 * Accepts or refuses an apprentice application:
 * apis/apprenticeship/operateApprenticeApplication, sent encrypted.
 */
public class OperateApplicationReq {

    private String authToken;
    private String device;
    private long applicationId;
    private int status;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
