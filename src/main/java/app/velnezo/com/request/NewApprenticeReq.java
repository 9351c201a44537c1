package app.velnezo.com.request;

/**
 * Paged apprentice applications: apis/apprenticeship/getApprenticeApplications, sent encrypted.
 */
public class NewApprenticeReq {

    private String authToken;
    private String device;
    private int startIndex;
    private int requestSize;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setRequestSize(int requestSize) {
        this.requestSize = requestSize;
    }
}
