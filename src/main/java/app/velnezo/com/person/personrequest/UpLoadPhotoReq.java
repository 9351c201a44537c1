package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Company pages on the idcard host: wn/PhotoManager/addCompanyPhoto (imgStr, photoIntroduce),
 * addCompanyProduct and editCompanyProduct (id, name, infor, imgUrl), cv/Comapny/addCompanyCource
 * (happenTime, happenContent), wn/PhotoManager/getTalkList (imgId).
 */
public class UpLoadPhotoReq extends BaseRequest {

    private String uid;
    private String company_id;
    private String id;
    private String name;
    private String infor;
    private String imgUrl;
    private String imgStr;
    private String photoIntroduce;
    private String happenTime;
    private String happenContent;
    private int imgId;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }

    public void setPhotoIntroduce(String photoIntroduce) {
        this.photoIntroduce = photoIntroduce;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public void setHappenContent(String happenContent) {
        this.happenContent = happenContent;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
