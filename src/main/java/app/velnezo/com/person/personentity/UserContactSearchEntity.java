/*
 * Holds one contact search result: level and uid as ints, and verstatus, name, atourl,
 * company_name and occupation_name as Strings, each with a plain getter and setter.
 */
package app.velnezo.com.person.personentity;

public class UserContactSearchEntity {

    /**
     * level and uid are ints, so each reads 0 until set.
     */
    private int level;
    /**
     * Unlike the verstatus fields in UserContactEntity's beans, this one is a String, so it
     * defaults to null rather than 0 and any numeric test needs parsing first.
     */
    private String verstatus;
    private int uid;
    private String name;
    private String atourl;
    private String company_name;
    private String occupation_name;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getVerstatus() {
        return verstatus;
    }

    public void setVerstatus(String verstatus) {
        this.verstatus = verstatus;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAtourl() {
        return atourl;
    }

    public void setAtourl(String atourl) {
        this.atourl = atourl;
    }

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
}
