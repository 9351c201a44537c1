package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * user/visit-mask.
 */
public class VisiMaskReq extends BaseRequest {

    private String id;
    private String status;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
