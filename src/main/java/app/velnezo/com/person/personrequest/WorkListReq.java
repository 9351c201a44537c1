package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * api-user/work-list.
 */
public class WorkListReq extends BaseRequest {

    private String page;

    public void setPage(String page) {
        this.page = page;
    }
}
