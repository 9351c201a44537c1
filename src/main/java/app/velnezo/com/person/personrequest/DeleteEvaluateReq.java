package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * nhh/Evaluate/deleteEvaluate and cv/Evaluate/deleteCompanyEvaluate.
 */
public class DeleteEvaluateReq extends BaseRequest {

    private String id;
    private String uid;

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
