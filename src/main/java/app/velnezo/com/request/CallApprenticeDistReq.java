package app.velnezo.com.request;

/**
 * Apprentices by area (apis/apprenticeship/getAreaApprentices) and the call group made from them
 * (addApprenticeGroup), sent encrypted.
 */
public class CallApprenticeDistReq {

    private String authToken;
    private String device;
    private long[] areas;
    private double latitude;
    private double longitude;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setAreas(long[] areas) {
        this.areas = areas;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
