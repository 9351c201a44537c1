/*
 * Adds a single String dictname to BaseRequest, stored and returned unchanged; it reads null until
 * set.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class GetDictDataReq extends BaseRequest {

    private String dictname;

    public String getDictname() {
        return dictname;
    }

    public void setDictname(String dictname) {
        this.dictname = dictname;
    }
}
