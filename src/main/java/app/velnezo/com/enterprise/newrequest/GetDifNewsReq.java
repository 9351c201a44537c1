package app.velnezo.com.enterprise.newrequest;

/**
 * Paged messages of one type, sent encrypted to apis/news/getSysNews.
 */
public class GetDifNewsReq {

    private String authToken;
    private String device;
    private int startIndex;
    private int requestSize;
    private int type;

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

    public void setType(int type) {
        this.type = type;
    }
}
