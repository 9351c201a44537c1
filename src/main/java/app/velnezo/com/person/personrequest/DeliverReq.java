package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Paged application records: user/deliver.
 */
public class DeliverReq extends BaseRequest {

    private int page;
    private int type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setType(int type) {
        this.type = type;
    }
}
