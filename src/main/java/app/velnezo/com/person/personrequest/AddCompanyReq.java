package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

/**
 * Company profile kept while the form is filled in, then sent to company/add-company. The screen
 * reads the fields back to check and store them, so each has a getter.
 */
public class AddCompanyReq extends BaseRequest {

    private String name;
    private String ename;
    private String natureid;
    private String image;
    private String indfirid;
    private String indid;
    private String sizeid;
    private String founding;
    private String financle;
    private String prov;
    private String provid;
    private String city;
    private String cityid;
    private String address;
    private String advantage;
    private String welfare_ids;
    private String content;
    private String website;
    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getNatureid() {
        return natureid;
    }

    public void setNatureid(String natureid) {
        this.natureid = natureid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIndfirid() {
        return indfirid;
    }

    public void setIndfirid(String indfirid) {
        this.indfirid = indfirid;
    }

    public String getIndid() {
        return indid;
    }

    public void setIndid(String indid) {
        this.indid = indid;
    }

    public String getSizeid() {
        return sizeid;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public String getFounding() {
        return founding;
    }

    public void setFounding(String founding) {
        this.founding = founding;
    }

    public String getFinancle() {
        return financle;
    }

    public void setFinancle(String financle) {
        this.financle = financle;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getProvid() {
        return provid;
    }

    public void setProvid(String provid) {
        this.provid = provid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getWelfare_ids() {
        return welfare_ids;
    }

    public void setWelfare_ids(String welfare_ids) {
        this.welfare_ids = welfare_ids;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
