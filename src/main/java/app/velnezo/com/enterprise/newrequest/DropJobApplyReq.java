/*
 * Holds an auth token, an int applyId and a device string; GetNoticeDetail has the same three
 * fields.
 */
package app.velnezo.com.enterprise.newrequest;

public class DropJobApplyReq {

    private String authToken;
    /**
     * An int that reads 0 when no setter call is made.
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
