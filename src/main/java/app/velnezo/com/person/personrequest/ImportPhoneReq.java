package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * api-user/import-phone-contacts; item is the contact list as JSON text.
 */
public class ImportPhoneReq extends BaseRequest {

    private String item;

    public void setItem(String item) {
        this.item = item;
    }
}
