package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Password login (api-extend/login2), registration (api-extend/register-code1), password change
 * (api-extend/change-password) and wn/OpenimUsers/getUser (phone). clientid is in BaseRequest.
 */
public class Login1Req extends BaseRequest {

    private String phone;
    private String password;
    private String identity;
    private String vercode;
    private String newPassword;
    private String verCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }
}
