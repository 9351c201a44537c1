/*
 * Holds a with_uid and a type, both Strings, on top of BaseRequest.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class RelatedDeleteReq extends BaseRequest {
    /**
     * Both fields start as null until set.
     */
    private String with_uid;
    private String type;

    public String getWith_uid() {
        return with_uid;
    }

    public void setWith_uid(String with_uid) {
        this.with_uid = with_uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
