package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * New album: nhh/myFiles/saveMyAlbum (uid, title, depict, status) or
 * wn/PhotoManager/addPhotoAlbum (title, introduce, jurisdiction).
 */
public class CreateAlbumReq extends BaseRequest {

    private String uid;
    private String title;
    private String depict;
    private String status;
    private String introduce;
    private String jurisdiction;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setJurisdiction(String jurisdiction) {
        this.jurisdiction = jurisdiction;
    }
}
