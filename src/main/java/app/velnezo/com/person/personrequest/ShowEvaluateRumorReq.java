package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Paged comments, likes or forwards of a post: api-user/show-evaluate.
 */
public class ShowEvaluateRumorReq extends BaseRequest {

    private int dynamic_id;
    private int type;
    private int page;

    public void setDynamic_id(int dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
