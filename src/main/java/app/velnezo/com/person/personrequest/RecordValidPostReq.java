/*
 * Holds a record id, a verstatus flag and a card string on top of BaseRequest.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class RecordValidPostReq extends BaseRequest {
    /**
     * id defaults to 0, verstatus to false and card to null.
     */
    private int id;
    private boolean verstatus;
    private String card;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The boolean getter uses the is prefix, so under JavaBeans naming the property is verstatus.
     */
    public boolean isVerstatus() {
        return verstatus;
    }

    public void setVerstatus(boolean verstatus) {
        this.verstatus = verstatus;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }
}
