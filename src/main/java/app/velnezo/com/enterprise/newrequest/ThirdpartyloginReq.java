package app.velnezo.com.enterprise.newrequest;

/**
 * WeChat login, sent encrypted to apis/users/thirdpartylogin.
 */
public class ThirdpartyloginReq {

    private String device;
    private String accountNumber;
    private int oauthType;

    public void setDevice(String device) {
        this.device = device;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setOauthType(int oauthType) {
        this.oauthType = oauthType;
    }
}
