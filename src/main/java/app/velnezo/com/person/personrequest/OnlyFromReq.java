/*
 * Holds two String values, uptrade_id and value, on top of BaseRequest, with a plain getter and
 * setter for each.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class OnlyFromReq extends BaseRequest {
    /**
     * Both fields start as null until set.
     */
    private String uptrade_id;
    private String value;

    public String getUptrade_id() {
        return uptrade_id;
    }

    public void setUptrade_id(String uptrade_id) {
        this.uptrade_id = uptrade_id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
