package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * api-user/work-list-search.
 */
public class WorkListSearchReq extends BaseRequest {

    private String page;
    private String keyword;

    public void setPage(String page) {
        this.page = page;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
