package app.velnezo.com.request;

/**
 * Members of a call group (getGroupMembers), sent encrypted.
 */
public class GetGroupMemberReq {

    private String authToken;
    private String device;
    private String groupId;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
