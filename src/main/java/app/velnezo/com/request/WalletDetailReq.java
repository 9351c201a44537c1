package app.velnezo.com.request;

/**
 * Paged wallet account entries, sent encrypted.
 */
public class WalletDetailReq {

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
