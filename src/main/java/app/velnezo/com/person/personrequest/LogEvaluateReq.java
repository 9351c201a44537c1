package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * log/add-log-evaluate (uid, id, status, content), nhh/myFiles/deleteFootprint (uid, id) and
 * nhh/MyFiles/footprintList (uid).
 */
public class LogEvaluateReq extends BaseRequest {

    private String uid;
    private String id;
    private String status;
    private String content;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
