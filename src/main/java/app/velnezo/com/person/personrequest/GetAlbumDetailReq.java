package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * wn/PhotoManager/getAlbumPhotos (uid, albumId) and nhh/myFiles/getAlbums (uid).
 */
public class GetAlbumDetailReq extends BaseRequest {

    private String uid;
    private String albumId;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }
}
