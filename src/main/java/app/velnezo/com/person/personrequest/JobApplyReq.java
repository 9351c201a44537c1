/*
 * Adds a single int jobid to BaseRequest; it reads 0 until setJobid is called.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class JobApplyReq extends BaseRequest {

    private int jobid;

    public int getJobid() {
        return jobid;
    }

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }
}
