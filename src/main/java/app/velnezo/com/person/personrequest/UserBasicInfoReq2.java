package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Basic profile: api-user/person-info.
 */
public class UserBasicInfoReq2 extends BaseRequest {

    private int uid;
    private String name;
    private String icon;
    private int sex;
    private String prov;
    private String provid;
    private String city;
    private String cityid;
    private String phone;
    private String identity;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setProvid(String provid) {
        this.provid = provid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
