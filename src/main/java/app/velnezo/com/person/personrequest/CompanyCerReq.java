package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Company certification: company/add-company-auth.
 */
public class CompanyCerReq extends BaseRequest {

    private String uid;
    private String company_id;
    private String username;
    private String licensenum;
    // URL of the uploaded licence image.
    private String license;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLicensenum(String licensenum) {
        this.licensenum = licensenum;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
