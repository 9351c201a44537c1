/*
 * Holds uid, belong and page as ints on top of BaseRequest, each with a plain accessor; nothing
 * limits page, so 0 or a negative page is stored as given.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class DynamicListReq extends BaseRequest {


    private int uid;
    private int belong;
    private int page;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
