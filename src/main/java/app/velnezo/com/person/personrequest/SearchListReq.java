package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Paged people search: user/address-list, user/sel-user, interesting/position-user-list.
 */
public class SearchListReq extends BaseRequest {

    private int page;
    private String name;
    private String title;
    private String position;

    public void setPage(int page) {
        this.page = page;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
