package app.velnezo.com.request;

/**
 * HR profile: apis/mines/updateHR, sent encrypted.
 */
public class SaveHRsInfoReq {

    private String authToken;
    private String device;
    private int uid;
    private String atourl;
    private String name;
    private String nickname;
    private int sex;
    private String birth;
    private String email;
    private String title;
    private String city;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setAtourl(String atourl) {
        this.atourl = atourl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
