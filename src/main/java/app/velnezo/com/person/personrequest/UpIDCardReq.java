package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * bd/IdCardPhoto/add.
 */
public class UpIDCardReq extends BaseRequest {

    private String cardUrl;
    private String number;

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
