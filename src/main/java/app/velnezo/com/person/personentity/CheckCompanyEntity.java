package app.velnezo.com.person.personentity;

import java.io.Serializable;

/**
 * Parsed from the data of the reply of job/check-company-name.
 */
public class CheckCompanyEntity implements Serializable {
    private String prov;
    private String provid;
    private String city;
    private String cityid;
    private String address;
    private String company_id;

    public String getProv() {
        return prov;
    }

    public String getProvid() {
        return provid;
    }

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    public String getAddress() {
        return address;
    }

    public String getCompany_id() {
        return company_id;
    }
}
