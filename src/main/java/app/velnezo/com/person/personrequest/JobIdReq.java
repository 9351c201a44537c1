package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * job/fresh-job and job/del-job (jobid), company/set-top-job (job_id, company_id).
 */
public class JobIdReq extends BaseRequest {

    private String jobid;
    private String job_id;
    private String company_id;

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
}
