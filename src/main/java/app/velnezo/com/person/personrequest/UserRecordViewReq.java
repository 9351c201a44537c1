package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * One resume entry by id (user/user-record-view, user/userback-record-view, and the delete
 * calls), a skill tag by label, or a project by proId and phone.
 */
public class UserRecordViewReq extends BaseRequest {

    private int id;
    private String label;
    private String proId;
    private String phone;

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
