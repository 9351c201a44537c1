package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * App version check: nhh/Jpush/androidUpgrade.
 */
public class VerUpdateReq extends BaseRequest {

    private String version;
    private String registrationId;
    private String uid;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
