/*
 * Holds one record's uid, id, atourl, company_name, occupation_name, reccard and errmsg as
 * Strings, with verstatus and recstatus as ints. Its plain accessors store and return values
 * unchanged, so unset Strings read null and unset ints read 0.
 */
package app.velnezo.com.person.personentity;

public class UserRecordValidViewEntity {

    private String uid;
    private String atourl;
    private int verstatus;
    private String id;
    private int recstatus;
    private String company_name;
    private String occupation_name;
    private String errmsg;
    private String reccard;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getOccupation_name() {
        return occupation_name;
    }

    public void setOccupation_name(String occupation_name) {
        this.occupation_name = occupation_name;
    }

    /**
     * errmsg is stored independently: nothing in this class sets or clears it when verstatus or
     * recstatus change, so the caller must update each field separately.
     */
    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getReccard() {
        return reccard;
    }

    public void setReccard(String reccard) {
        this.reccard = reccard;
    }

    /**
     * getVerstatus and isVerstatus both read the same field, so either returns the value last
     * passed to setVerstatus.
     */
    public int getVerstatus() {
        return verstatus;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAtourl() {
        return atourl;
    }

    public void setAtourl(String atourl) {
        this.atourl = atourl;
    }

    public int isVerstatus() {
        return verstatus;
    }

    public void setVerstatus(int verstatus) {
        this.verstatus = verstatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRecstatus() {
        return recstatus;
    }

    public void setRecstatus(int recstatus) {
        this.recstatus = recstatus;
    }
}
