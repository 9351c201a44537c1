package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * user/skill-tag-post.
 */
public class SkillTagPostReq extends BaseRequest {

    private int id;
    private String tags;

    public void setId(int id) {
        this.id = id;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
