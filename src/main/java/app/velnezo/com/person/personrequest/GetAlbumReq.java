package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Album lists (nhh/myFiles/albumNmaeList, AlbumList: uid; wn/PhotoManager/getAlbum: uid, myUid),
 * and user/delete-ban-company (id).
 */
public class GetAlbumReq extends BaseRequest {

    private String uid;
    private String myUid;
    private int id;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMyUid(String myUid) {
        this.myUid = myUid;
    }

    public void setId(int id) {
        this.id = id;
    }
}
