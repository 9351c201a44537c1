package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * nhh/KnifeValue/updateEducation and userEducationUpdate (uid), user/interested-user-deleted
 * (user_id).
 */
public class UidReq extends BaseRequest {

    private String uid;
    private String user_id;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
