package app.velnezo.com.request;

/**
 * Background check of the special service kind, sent encrypted.
 */
public class SpecialOptionReq {

    private String authToken;
    private String device;
    private String title;
    private String remark;
    private int serivceType;
    private int personalScreenType;
    // Attachments as JSON text (a list of MultimediaReq).
    private String multimedia;
    private int serivceTypeOption;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerivceType(int serivceType) {
        this.serivceType = serivceType;
    }

    public void setPersonalScreenType(int personalScreenType) {
        this.personalScreenType = personalScreenType;
    }

    public void setMultimedia(String multimedia) {
        this.multimedia = multimedia;
    }

    public void setSerivceTypeOption(int serivceTypeOption) {
        this.serivceTypeOption = serivceTypeOption;
    }
}
