/*
 * Holds an auth token, an int growId and a device string, with plain accessors.
 */
package app.velnezo.com.enterprise.newrequest;

public class DeleteGrowReq {

    private String authToken;
    /**
     * An int, while AddUpdateGrowEntity carries growId as a String, so that value must be parsed
     * before it is set here.
     */
    private int growId;
    private String device;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public int getGrowId() {
        return growId;
    }

    public void setGrowId(int growId) {
        this.growId = growId;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
