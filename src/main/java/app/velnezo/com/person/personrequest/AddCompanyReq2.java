package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Short company creation form: company/create-company.
 */
public class AddCompanyReq2 extends BaseRequest {

    private String company_name;
    private String phone;
    private String email;
    private String prov;
    private String provid;
    private String city;
    private String cityid;
    private String address;
    private String indfirid;
    private String indid;

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIndfirid(String indfirid) {
        this.indfirid = indfirid;
    }

    public void setIndid(String indid) {
        this.indid = indid;
    }
}
