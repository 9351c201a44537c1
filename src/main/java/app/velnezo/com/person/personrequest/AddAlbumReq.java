package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Adds photos to an album: nhh/myFiles/addAlbum.
 */
public class AddAlbumReq extends BaseRequest {

    private String uid;
    private String album_id;
    // Comma-joined image URLs.
    private String image;
    private String depict;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }
}
