/*
 * Adds two independent Strings, type and tops, to BaseRequest; each setter stores its value
 * unchanged, and either may be left null.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class GetTabsReq extends BaseRequest {

    private String type;
    private String tops;

    public String getTops() {
        return tops;
    }

    public void setTops(String tops) {
        this.tops = tops;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
