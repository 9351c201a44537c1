package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * log/log-del.
 */
public class JobIssueDeleteReq extends BaseRequest {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
