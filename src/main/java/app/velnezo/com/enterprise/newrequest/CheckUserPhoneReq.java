/*
 * Holds an account number, an int oauthType code and a device string for a lookup that carries no
 * auth token.
 */
package app.velnezo.com.enterprise.newrequest;

public class CheckUserPhoneReq {

    private String accountNumber;
    /**
     * An int code, so an unset value reads as 0.
     */
    private int oauthType;
    private String device;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public int getOauthType() {
        return oauthType;
    }

    public void setOauthType(int oauthType) {
        this.oauthType = oauthType;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
