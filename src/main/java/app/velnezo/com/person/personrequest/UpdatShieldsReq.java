package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * config-setting/update-shields.
 */
public class UpdatShieldsReq extends BaseRequest {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
