/*
 * Holds an int bcId, an auth token and a device string with plain accessors; its fields match
 * DeleteFileReq one for one.
 */
package app.velnezo.com.enterprise.newrequest;

public class DobackPayReq {

    /**
     * Unset, bcId reads as 0.
     */
    private int bcId;
    private String authToken;
    private String device;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public int getBcId() {
        return bcId;
    }

    public void setBcId(int bcId) {
        this.bcId = bcId;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
