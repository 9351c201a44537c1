package app.velnezo.com.enterprise.newrequest;

/**
 * Paged background checks in one status, sent encrypted to apis/backcheck/getBackChecks.
 */
public class GetMyBackCheckReq {

    private String authToken;
    private String device;
    private int status;
    private int startIndex;
    private int requestSize;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setRequestSize(int requestSize) {
        this.requestSize = requestSize;
    }
}
