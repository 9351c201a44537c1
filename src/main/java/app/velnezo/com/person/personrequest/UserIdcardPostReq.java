package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * user/user-idcard-post.
 */
public class UserIdcardPostReq extends BaseRequest {

    private String name;
    private String cardnum;
    private String birth;

    public void setName(String name) {
        this.name = name;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }
}
