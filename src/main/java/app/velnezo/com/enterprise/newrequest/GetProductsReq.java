/*
 * Holds an auth token, an int companyId, startIndex and requestSize ints, and a device string. Its
 * fields match GetCommentsReq, GetTeamsReq and ReviewInfReq one for one.
 */
package app.velnezo.com.enterprise.newrequest;

public class GetProductsReq {

    private String authToken;
    private int companyId;
    /**
     * startIndex and requestSize default to 0 until set. Neither setter checks sign or range, so
     * whatever is set is passed on as is.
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

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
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
