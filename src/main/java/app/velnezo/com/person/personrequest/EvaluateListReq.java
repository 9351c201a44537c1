package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Paged review lists: api-user/evaluate-out and api-user/hr-evaout (uid, page, per_page), or
 * cv/Evaluate/getPersonToEvaluateList (user_id).
 */
public class EvaluateListReq extends BaseRequest {

    private int uid;
    private int page;
    private int per_page;
    private String user_id;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
