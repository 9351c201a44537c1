package app.velnezo.com.enterprise.newrequest;

/**
 * HR certification, sent encrypted to apis/mines/authHR.
 */
public class HRsDocReq {

    private String authToken;
    private String device;
    private int uid;
    // URL of the uploaded card image.
    private String card;
    private String company_name;
    private String title;
    private String name;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }
}
