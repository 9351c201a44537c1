package app.velnezo.com.enterprise.newrequest;

/**
 * Company update, sent encrypted to apis/company/updateCompany.
 */
public class UpdateCompanyReq {

    private String authToken;
    private String device;
    private int companyId;
    private String ename;
    private String link;
    private String slogan;
    private String address;
    private String logo;
    private String prov;
    private int provId;
    private String city;
    private int cityId;
    private int industry;
    private int scale;
    private int financle;
    private String content;
    private String tag;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setProvId(int provId) {
        this.provId = provId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setFinancle(int financle) {
        this.financle = financle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
