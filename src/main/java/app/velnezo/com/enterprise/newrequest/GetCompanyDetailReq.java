/*
 * Holds an auth token, an int companyId and a device string with plain accessors;
 * GetCommentEffectsReq has the same fields.
 */
package app.velnezo.com.enterprise.newrequest;

public class GetCompanyDetailReq {

    private String authToken;
    /**
     * An unset companyId reads as 0; an int cannot be null.
     */
    private int companyId;
    private String device;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
