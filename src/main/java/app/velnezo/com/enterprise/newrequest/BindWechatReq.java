package app.velnezo.com.enterprise.newrequest;

/**
 * Binds a WeChat account to a phone number, sent encrypted to apis/users/tieWechat.
 */
public class BindWechatReq {

    private String device;
    private String phone;
    private String wechat;
    private String wechatName;
    private String verCode;

    public void setDevice(String device) {
        this.device = device;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }
}
