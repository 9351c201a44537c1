/*
 * Gathers six String values on top of BaseRequest: my_uid, uid, curriculum_id, chapter_id, phone
 * and cv_id, each with a plain accessor. No setter checks its value or depends on another, so any
 * subset may be set and the rest stay null.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class AddQrcodeReq extends BaseRequest {

    /**
     * my_uid and uid are separate fields; setting one never fills the other.
     */
    private String my_uid;
    private String uid;
    private String curriculum_id;
    private String chapter_id;
    private String phone;
    private String cv_id;

    public String getCv_id() {
        return cv_id;
    }

    public void setCv_id(String cv_id) {
        this.cv_id = cv_id;
    }

    public String getMy_uid() {
        return my_uid;
    }

    public void setMy_uid(String my_uid) {
        this.my_uid = my_uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCurriculum_id() {
        return curriculum_id;
    }

    public void setCurriculum_id(String curriculum_id) {
        this.curriculum_id = curriculum_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
