package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Holds four int fields on top of BaseRequest: nid, with_uid, related_type and related_status.
 */
public class RelatedPassReq extends BaseRequest {
    /**
     * Each field defaults to 0, so an unset value and a real 0 look the same to a reader.
     */
    private int nid;
    /**
     * with_uid is an int here, but a String in RelatedDeleteReq and PersonBean, so the same value
     * changes type between these classes.
     */
    private int with_uid;
    private int related_type;
    private int related_status;

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getWith_uid() {
        return with_uid;
    }

    public void setWith_uid(int with_uid) {
        this.with_uid = with_uid;
    }

    public int getRelated_type() {
        return related_type;
    }

    public void setRelated_type(int related_type) {
        this.related_type = related_type;
    }

    public int getRelated_status() {
        return related_status;
    }

    public void setRelated_status(int related_status) {
        this.related_status = related_status;
    }
}
