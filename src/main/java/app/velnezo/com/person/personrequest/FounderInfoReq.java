package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Team member of a company: wn/PhotoManager/addCompantTeam and editCompantTeam.
 */
public class FounderInfoReq extends BaseRequest {

    private String uid;
    private String company_id;
    private String imgUrl;
    private String name;
    private String position;
    private String infor;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }
}
