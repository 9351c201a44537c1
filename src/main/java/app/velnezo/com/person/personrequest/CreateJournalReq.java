package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Footprint: nhh/myFiles/saveFootprint, and nhh/myFiles/getFootprint to load one by id.
 */
public class CreateJournalReq extends BaseRequest {

    private String id;
    private String uid;
    private String image;
    private String title;

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
