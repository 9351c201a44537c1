package app.velnezo.com.request;

/**
 * Payment order: apis/pay/charge, sent encrypted.
 */
public class WalletPayReq {

    private String authToken;
    private String device;
    private int channel;
    private long price;
    private String weixinCode;
    private long paymentRuleId;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setWeixinCode(String weixinCode) {
        this.weixinCode = weixinCode;
    }

    public void setPaymentRuleId(long paymentRuleId) {
        this.paymentRuleId = paymentRuleId;
    }
}
