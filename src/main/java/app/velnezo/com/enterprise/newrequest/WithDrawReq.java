package app.velnezo.com.enterprise.newrequest;

/**
 * Wallet withdrawal, sent encrypted.
 */
public class WithDrawReq {

    private String authToken;
    private String device;
    private int uid;
    private int amount;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
