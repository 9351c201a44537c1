package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * nhh/user/getCurriculumQrcode (uid), wn/friendGroupManager/changeFriendGroup (fromPhone, toPhone,
 * groupName).
 */
public class NoteReq extends BaseRequest {

    private String uid;
    private String fromPhone;
    private String toPhone;
    private String groupName;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
