package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Shared by the company and job pages: company_id and uid for the company calls (plus
 * company_name for cv/Comapny/getCompanyDvalue), job_id for job/job-post-detail and
 * job/apply-user-list, page for user/visitor and cv/Evaluate/getEvaluateForPersonList, identity for
 * job/job-apply, telNumber for bd/main/getBackGroundList.
 */
public class VisitorReq extends BaseRequest {

    private String company_id;
    private String uid;
    private String company_name;
    private String job_id;
    private int page;
    private String identity;
    private String telNumber;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }
}
