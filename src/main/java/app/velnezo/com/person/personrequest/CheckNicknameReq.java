package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * user/check-nickname.
 */
public class CheckNicknameReq extends BaseRequest {

    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
