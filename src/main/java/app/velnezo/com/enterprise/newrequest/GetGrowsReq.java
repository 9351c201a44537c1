/*
 * Holds an auth token, an int companyId, an int year, a startIndex and requestSize pair, and a
 * device string. It is the GetCommentsReq layout plus year.
 */
package app.velnezo.com.enterprise.newrequest;

public class GetGrowsReq {

    private String authToken;
    private int companyId;
    /**
     * year is a plain int with no range check, so an unset value is 0 and any integer is accepted.
     */
    private int year;
    private int startIndex;
    private int requestSize;
    private String device;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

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
