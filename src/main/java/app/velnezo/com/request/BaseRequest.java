package app.velnezo.com.request;

/**
 * Common part of the form requests (CallNetUtil.connNewNet, connNewDetailNet, connCollegeNet,
 * connIDCardNet). EncryAndDecip.convertRequest fills time, authToken, token, device_no and
 * app_version, then serialises the object with Gson into the form fields; null fields are left
 * out. Gson refuses two fields of the same name in a class and its superclass, so a subclass must
 * not declare any of the fields below again.
 */
public class BaseRequest {

    // Unix seconds, as text.
    private String time;
    private String authToken;
    // MD5 of time and the salt.
    private String token;
    private String device_no;
    private String app_version;
    // JPush registration id, sent to user/central and by the login requests.
    private String clientid;

    public void setTime(String time) {
        this.time = time;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }
}
