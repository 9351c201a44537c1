package app.velnezo.com.enterprise.newrequest;

/**
 * Order of a background check, sent encrypted to apis/backcheck/addBackCheck.
 */
public class AddBackCheckReq {

    private String authToken;
    private String device;
    private String name;
    private String phone;
    private String card;
    private float amount;
    // Comma-joined ids of the chosen check items.
    private String type;
    private String speType;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSpeType(String speType) {
        this.speType = speType;
    }
}
