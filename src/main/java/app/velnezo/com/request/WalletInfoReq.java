package app.velnezo.com.request;

/**
 * Token and device only; used for apis/pay/getPaymentRules, sent encrypted.
 */
public class WalletInfoReq {

    private String authToken;
    private String device;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
