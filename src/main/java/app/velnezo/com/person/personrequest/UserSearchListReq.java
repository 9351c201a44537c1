package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * user/user-search-list.
 */
public class UserSearchListReq extends BaseRequest {

    private int page;
    private String keywords;
    private int type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setType(int type) {
        this.type = type;
    }
}
