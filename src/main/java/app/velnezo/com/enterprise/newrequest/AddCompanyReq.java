package app.velnezo.com.enterprise.newrequest;

/**
 * Company creation or binding, sent encrypted to apis/company/addCompany.
 */
public class AddCompanyReq {

    private String authToken;
    private String device;
    private int companyId;
    private String name;
    private String eName;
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

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEName(String eName) {
        this.eName = eName;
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
}
