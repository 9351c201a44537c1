/*
 * Holds a String content and an int dynamic_id on top of BaseRequest with plain accessors; unset
 * dynamic_id reads 0 and unset content reads null.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class EvaluateRumorReq extends BaseRequest {
    private String content;
    private int dynamic_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(int dynamic_id) {
        this.dynamic_id = dynamic_id;
    }
}
