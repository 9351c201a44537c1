package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * wn/UserInfo/getAdvantage and resume/get-resume-project.
 */
public class UserAdvantagePostReq extends BaseRequest {

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
