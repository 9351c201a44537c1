package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * api-user/circle-contacts.
 */
public class CircleConctactsReq extends BaseRequest {

    private String page;

    public void setPage(String page) {
        this.page = page;
    }
}
