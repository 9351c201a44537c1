/*
 * Adds a single String resume_id to BaseRequest, stored and returned unchanged; it reads null
 * until set.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class GetBasicInfoReq extends BaseRequest {

    private String resume_id;

    public String getResume_id() {
        return resume_id;
    }

    public void setResume_id(String resume_id) {
        this.resume_id = resume_id;
    }
}
