package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Adds images to the user's files: nhh/myFiles/addImg.
 */
public class AddImgReq extends BaseRequest {

    private String uid;
    private String album_id;
    // Comma-joined image URLs.
    private String img;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
