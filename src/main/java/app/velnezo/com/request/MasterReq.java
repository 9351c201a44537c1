package app.velnezo.com.request;

/**
 * Master and apprentice calls (apis/apprenticeship/*, apis/users/getUserArchive), sent encrypted.
 */
public class MasterReq {

    private String authToken;
    private String device;
    private long userId;
    private int startIndex;
    private int requestSize;
    private long cityId;
    private int industry;
    private String content;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setRequestSize(int requestSize) {
        this.requestSize = requestSize;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
