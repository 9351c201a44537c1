package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * api-user/circle-all-friend; item is a list of PersonBean as JSON text.
 */
public class CircleAllFriendReq extends BaseRequest {

    private String item;

    public void setItem(String item) {
        this.item = item;
    }
}
