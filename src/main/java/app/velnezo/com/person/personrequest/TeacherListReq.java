package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Paged master list: api-user/teacher-list.
 */
public class TeacherListReq extends BaseRequest {

    private String page;
    private String type;
    private String keyword;

    public void setPage(String page) {
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
