package app.velnezo.com.enterprise.newrequest;

/**
 * Sent encrypted to apis/backcheck/getBackDetails.
 */
public class GetBackDetailReq {

    private String authToken;
    private String device;
    private int bcId;
    private String card;
    private String name;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setBcId(int bcId) {
        this.bcId = bcId;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setName(String name) {
        this.name = name;
    }
}
