package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * api-user/invite-join.
 */
public class InviteJoinReq extends BaseRequest {

    private String name;
    private String mobile;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
