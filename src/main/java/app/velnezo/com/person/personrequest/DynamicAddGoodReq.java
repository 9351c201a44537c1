package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Post by id (api-user/dynamic-detail, api-user/dynamic-add-good), or a like on a log
 * (wn/PhotoManager/addLogLike: lid, userId).
 */
public class DynamicAddGoodReq extends BaseRequest {

    private int id;
    private int lid;
    private String userId;

    public void setId(int id) {
        this.id = id;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
