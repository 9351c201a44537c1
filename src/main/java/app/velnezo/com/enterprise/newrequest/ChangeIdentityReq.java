package app.velnezo.com.enterprise.newrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Switches between the person and company identity, sent as form fields to api-extend/change-identity.
 */
public class ChangeIdentityReq extends BaseRequest {

    private String identity;

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
