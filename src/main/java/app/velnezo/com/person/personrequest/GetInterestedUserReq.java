package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * time-axis/index and user/interested-user (page), or cv/CV/findFriends (uid, offset, company,
 * school, position).
 */
public class GetInterestedUserReq extends BaseRequest {

    private String page;
    private String uid;
    private int offset;
    private String company;
    private String school;
    private String position;

    public void setPage(String page) {
        this.page = page;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
