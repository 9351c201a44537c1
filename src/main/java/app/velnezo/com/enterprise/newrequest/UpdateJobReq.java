/*
 * Holds a jobId plus the same push flag, wage, experience, education, text, validity and location
 * fields as AddJobReq, but no position or type. Every accessor only assigns or returns, so unset
 * ints stay 0 and unset strings stay null.
 */
package app.velnezo.com.enterprise.newrequest;

public class UpdateJobReq {

    /**
     * jobId is an int with no setter check, so an unset value reads as 0.
     */
    private int jobId;
    /**
     * An int flag, not a boolean, so it holds any integer.
     */
    private int isPush;
    private String authToken;
    private int wage;
    private int workexp;
    private int edu;
    private String attraction;
    private String descp;
    private int validity;
    /**
     * Location is given twice, as ids and as names. Nothing links provId to prov or cityId to
     * city, so each pair has to be set together.
     */
    private int provId;
    private String prov;
    private int cityId;
    private String city;
    private String address;
    private String device;

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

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
     * Accessors use Provid and Cityid while the fields are provId and cityId, so mapping by
     * accessors and mapping by fields see different spellings.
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
