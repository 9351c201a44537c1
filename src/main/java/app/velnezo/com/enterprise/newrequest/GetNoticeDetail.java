/*
 * Holds an auth token, an int applyId and a device string, the same fields as DropJobApplyReq. Its
 * accessors store and return values unchanged.
 */
package app.velnezo.com.enterprise.newrequest;

public class GetNoticeDetail {

    private String authToken;
    /**
     * Unset, applyId is 0.
     */
    private int applyId;
    private String device;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
