package app.velnezo.com.request;

/**
 * One job subscription by id (set as default, or delete), sent encrypted.
 */
public class DefaultSubReq {

    private String authToken;
    private String device;
    private long subscriptionId;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setSubscriptionId(long subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
