package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Review of a company: company/company-evaluate. The work period is read back for checking.
 */
public class EvaluateCompanyReq extends BaseRequest {

    private String company_id;
    private String status;
    private String classify;
    private String mark_welfare;
    private String mark_growup;
    private String mark_environment;
    private String content;
    private String position;
    private String started;
    // "-1" stands for "until now".
    private String end;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setMark_welfare(String mark_welfare) {
        this.mark_welfare = mark_welfare;
    }

    public void setMark_growup(String mark_growup) {
        this.mark_growup = mark_growup;
    }

    public void setMark_environment(String mark_environment) {
        this.mark_environment = mark_environment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStarted() {
        return started;
    }

    public void setStarted(String started) {
        this.started = started;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
