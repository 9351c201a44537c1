package app.velnezo.com.request;

/**
 * Shared by the board-host account calls (apis/users/login, register, changePassword,
 * updatePhone, logout, updateSex, updateUserTags, apis/compres/sendCode ...), sent encrypted.
 * Each call sets only the fields it needs.
 */
public class LoginRegisterJson {

    private String authToken;
    private String device;
    private String phone;
    private String password;
    private String verCode;
    private String newPassword;
    private String oldPassword;
    private String wechat;
    private String wechatName;
    private int sex;
    private String[] tags;
    private String certificateCardImageUrl;
    private String certificateCardNumber;
    private int certificateCardType;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setCertificateCardImageUrl(String certificateCardImageUrl) {
        this.certificateCardImageUrl = certificateCardImageUrl;
    }

    public void setCertificateCardNumber(String certificateCardNumber) {
        this.certificateCardNumber = certificateCardNumber;
    }

    public void setCertificateCardType(int certificateCardType) {
        this.certificateCardType = certificateCardType;
    }
}
