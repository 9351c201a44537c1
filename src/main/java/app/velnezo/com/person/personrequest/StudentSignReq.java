package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Course sign-up: nhh/Curriculum/addCurriculum.
 */
public class StudentSignReq extends BaseRequest {

    private String uid;
    private String curriculum_id;
    private String name;
    private int sex;
    private String moblie;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCurriculum_id(String curriculum_id) {
        this.curriculum_id = curriculum_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }
}
