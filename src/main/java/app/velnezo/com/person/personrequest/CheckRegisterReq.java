package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * api/user/register.
 */
public class CheckRegisterReq extends BaseRequest {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
