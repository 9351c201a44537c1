package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Feedback to the platform: config-setting/add-platform.
 */
public class AddPlatformReq extends BaseRequest {

    private int comid;
    private String content;
    private int type;

    public void setComid(int comid) {
        this.comid = comid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }
}
