package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * job/job-list, interesting/talent-list and user/forbbiden-company-list (page, name), or
 * user/add-forbidden-company (keyword).
 */
public class GetJobListReq extends BaseRequest {

    private String page;
    private String name;
    private String keyword;

    public void setPage(String page) {
        this.page = page;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
