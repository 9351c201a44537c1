/*
 * Bundles an auth token, a numeric company id, a license string and a device string into one plain
 * holder with getters, setters and no validation.
 */
package app.velnezo.com.enterprise.newrequest;

public class AuthCompanyReq {

    private String authToken;
    /**
     * An unset companyId reads as 0, not as a missing value.
     */
    private int companyId;
    private String license;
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

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
