package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Adds images to the user's files: nhh/myFiles/addImg.
 */
public class AddImgReq extends BaseRequest {

    private String uid;
    // Comma-joined image URLs.
    private String img;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
