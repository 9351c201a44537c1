package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Paged course lists: nhh/curriculum/getCourses, nhh/Curriculum/MyCourses and PublishCourses.
 */
public class CollegeListReq extends BaseRequest {

    private int uid;
    private int page;
    private int per_page;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}
