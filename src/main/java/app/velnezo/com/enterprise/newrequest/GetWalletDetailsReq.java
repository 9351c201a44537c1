/*
 * Holds an auth token, startIndex and requestSize ints, and a device string, with no company id.
 * GetGoldScheduleReq and GetPushTalentReq carry the same fields.
 */
package app.velnezo.com.enterprise.newrequest;

public class GetWalletDetailsReq {

    private String authToken;
    /**
     * Both ints read 0 until set; the setters store any value, negatives included.
     */
    private int startIndex;
    private int requestSize;
    private String device;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getRequestSize() {
        return requestSize;
    }

    public void setRequestSize(int requestSize) {
        this.requestSize = requestSize;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
