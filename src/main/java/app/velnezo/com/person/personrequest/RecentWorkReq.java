package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * api-user/recent-work.
 */
public class RecentWorkReq extends BaseRequest {

    private String company_name;
    private String occupation_name;
    private String duration;
    private String state;

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setOccupation_name(String occupation_name) {
        this.occupation_name = occupation_name;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setState(String state) {
        this.state = state;
    }
}
