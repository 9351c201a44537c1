package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * One course: nhh/Curriculum/getCurriculumDetail, getChapter and StudentList.
 */
public class CollegeDetailReq extends BaseRequest {

    private String uid;
    private String curriculum_id;
    private String page;
    private String per_page;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCurriculum_id(String curriculum_id) {
        this.curriculum_id = curriculum_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }
}
