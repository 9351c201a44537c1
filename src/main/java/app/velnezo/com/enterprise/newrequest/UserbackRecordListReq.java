/*
 * Adds a name string and a card string to the fields it inherits from BaseRequest.
 */
package app.velnezo.com.enterprise.newrequest;

import app.velnezo.com.request.BaseRequest;

public class UserbackRecordListReq extends BaseRequest {
    private String name;
    private String card;

    /**
     * Accessor names use backcheck_name and backcheck_card while the fields are name and card.
     */
    public String getBackcheck_name() {
        return name;
    }

    public void setBackcheck_name(String backcheck_name) {
        this.name = backcheck_name;
    }


    public String getBackcheck_card() {
        return card;
    }

    public void setBackcheck_card(String backcheck_card) {
        this.card = backcheck_card;
    }

}
