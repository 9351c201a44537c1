/*
 * Holds three int ids on top of BaseRequest (id, with_uid and did) with plain accessors that store
 * values unchecked; any id left unset reads 0.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class DynamicFilterReq extends BaseRequest {

    private int id;
    private int with_uid;
    private int did;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWith_uid() {
        return with_uid;
    }

    public void setWith_uid(int with_uid) {
        this.with_uid = with_uid;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }
}
