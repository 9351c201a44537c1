/*
 * Holds an auth token, a device string, a wechat name and an openId. The openId is read and
 * written only through getWechat and setWechat.
 */
package app.velnezo.com.enterprise.newrequest;

public class UpdateWechatReq {

    private String authToken;
    private String openId;
    private String device;

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public String getWechatName() {
        return wechatName;
    }

    /**
     * Declared after its accessors; Java allows fields anywhere in the class body, so this order
     * has no effect.
     */
    private String wechatName;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getWechat() {
        return openId;
    }

    public void setWechat(String wechat) {
        this.openId = wechat;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
