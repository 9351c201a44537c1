/*
 * Holds an auth token, a device string and one int bcId. The field layout matches DobackPayReq, so
 * only the type tells the two apart.
 */
package app.velnezo.com.enterprise.newrequest;

public class DeleteFileReq {

    /**
     * Unset, bcId is 0.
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
