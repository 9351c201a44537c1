/*
 * Collects the fields of a job entry: the caller's auth token and device, position and type, wage,
 * experience and education codes, two text fields, a validity value, and a province and a city
 * given both as an id and as a name. Every field has a plain getter and setter with no checks, so
 * unset ints stay 0 and unset strings stay null.
 */
package app.velnezo.com.enterprise.newrequest;

public class AddJobReq {

    /**
     * isPush is an int flag rather than a boolean, so any value can be set, not only 0 and 1.
     */
    private int isPush;
    private String authToken;
    private String position;
    private String type;
    private int wage;
    private int workexp;
    private int edu;
    private String attraction;
    private String descp;
    private int validity;
    /**
     * Province and city each appear twice, as an int id and as a name. Nothing here keeps each
     * pair consistent, so both setters of a pair must be called together.
     */
    private int provId;
    private String prov;
    private int cityId;
    private String city;
    private String address;
    private String device;

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWage() {
        return wage;
    }

    public void setWage(int wage) {
        this.wage = wage;
    }

    public int getWorkexp() {
        return workexp;
    }

    public void setWorkexp(int workexp) {
        this.workexp = workexp;
    }

    public int getEdu() {
        return edu;
    }

    public void setEdu(int edu) {
        this.edu = edu;
    }

    public String getAttraction() {
        return attraction;
    }

    public void setAttraction(String attraction) {
        this.attraction = attraction;
    }

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    /**
     * Accessors spell this Provid while the field is provId, and the same holds for Cityid and
     * cityId. A mapper that goes by accessors and one that goes by fields therefore see different
     * names.
     */
    public int getProvid() {
        return provId;
    }

    public void setProvid(int provid) {
        this.provId = provid;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public int getCityid() {
        return cityId;
    }

    public void setCityid(int cityid) {
        this.cityId = cityid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
