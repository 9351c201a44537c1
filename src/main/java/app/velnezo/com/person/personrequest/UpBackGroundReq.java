package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * user/up-background.
 */
public class UpBackGroundReq extends BaseRequest {

    private String img;

    public void setImg(String img) {
        this.img = img;
    }
}
