/*
 * Holds one record as forty-two String fields and one TradeidDataBean field, each reached through
 * a getter and setter pair that only reads or stores the field. Nothing converts, checks or
 * defaults a value, so every field is null until its setter runs and then stays exactly as given.
 * The tradeid_data field points to a small nested bean of four Strings. Both the outer class and
 * that nested bean implement Serializable, so a whole record, nested bean included, can go through
 * Java object serialization.
 */
package app.velnezo.com.person.personentity;

import java.io.Serializable;

public class JobTargetDetailEntity implements Serializable{

    /**
     * Every field from here down except tradeid_data is a String, including those ending in id.
     * Numeric use needs the caller to parse, and Integer.parseInt throws NumberFormatException on
     * null or non-numeric text.
     */
    private String tid;
    /**
     * uid is kept apart from user_id further down: each has its own accessors, and nothing here
     * keeps the two equal.
     */
    private String uid;
    private String type;
    private String tradefirid;
    private String tradeid;
    private String jobfir;
    private String jobsec;
    private String prov;
    private String provid;
    private String city;
    private String cityid;
    private String wage;
    private String tryweek;
    private String tryday;
    private String workstart;
    private String partype;
    private String height;
    private String weight;
    private String photo;
    private String current;
    private String lasted;
    private String sended;
    private String cycle;
    private String email;
    private String created;
    private String changed;
    private String position;
    private String sizeid;
    private String duration;
    /**
     * The spelling overtitme is shared by this field, overtitme_data and their four accessors, so
     * a rename must change all six names together to keep the property names matching their
     * fields.
     */
    private String overtitme;
    private String user_id;
    private String jobtypefir;
    private String jobtypesec;
    private String positionid;
    /**
     * The _data fields from here down are set independently of the fields above. Most share a stem
     * with one of them (scale_data does not), but no accessor copies or derives a value across
     * such a pair.
     */
    private String tradefirid_data;
    /**
     * The only field holding an object; its getter and setter pass the same TradeidDataBean
     * reference in and out, so edits through a returned bean change this record too.
     */
    private TradeidDataBean tradeid_data;
    private String wage_data;
    private String scale_data;
    private String duration_data;
    private String overtitme_data;
    private String current_data;
    private String jobtypefir_data;
    private String jobtypesec_data;

    /**
     * getTid and the other String getters return the current field value without copying, which is
     * harmless because String is immutable.
     */
    public String getTid() {
        return tid;
    }

    /**
     * Each setter stores its argument unchanged, with no trimming and no null or format check, so
     * an empty string and null are both kept as passed.
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTradefirid() {
        return tradefirid;
    }

    public void setTradefirid(String tradefirid) {
        this.tradefirid = tradefirid;
    }

    public String getTradeid() {
        return tradeid;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    public String getJobfir() {
        return jobfir;
    }

    public void setJobfir(String jobfir) {
        this.jobfir = jobfir;
    }

    public String getJobsec() {
        return jobsec;
    }

    public void setJobsec(String jobsec) {
        this.jobsec = jobsec;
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

    public String getWage() {
        return wage;
    }

    public void setWage(String wage) {
        this.wage = wage;
    }

    public String getTryweek() {
        return tryweek;
    }

    public void setTryweek(String tryweek) {
        this.tryweek = tryweek;
    }

    public String getTryday() {
        return tryday;
    }

    public void setTryday(String tryday) {
        this.tryday = tryday;
    }

    public String getWorkstart() {
        return workstart;
    }

    public void setWorkstart(String workstart) {
        this.workstart = workstart;
    }

    public String getPartype() {
        return partype;
    }

    public void setPartype(String partype) {
        this.partype = partype;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getLasted() {
        return lasted;
    }

    public void setLasted(String lasted) {
        this.lasted = lasted;
    }

    public String getSended() {
        return sended;
    }

    public void setSended(String sended) {
        this.sended = sended;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getChanged() {
        return changed;
    }

    public void setChanged(String changed) {
        this.changed = changed;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSizeid() {
        return sizeid;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getOvertitme() {
        return overtitme;
    }

    public void setOvertitme(String overtitme) {
        this.overtitme = overtitme;
    }

    /**
     * Under JavaBeans naming this getter gives the property user_id with the underscore kept, and
     * the _data getters below work the same way.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getJobtypefir() {
        return jobtypefir;
    }

    public void setJobtypefir(String jobtypefir) {
        this.jobtypefir = jobtypefir;
    }

    public String getJobtypesec() {
        return jobtypesec;
    }

    public void setJobtypesec(String jobtypesec) {
        this.jobtypesec = jobtypesec;
    }

    public String getPositionid() {
        return positionid;
    }

    public void setPositionid(String positionid) {
        this.positionid = positionid;
    }

    public String getTradefirid_data() {
        return tradefirid_data;
    }

    public void setTradefirid_data(String tradefirid_data) {
        this.tradefirid_data = tradefirid_data;
    }

    /**
     * Returns null until setTradeid_data has stored a bean, so a chained call such as
     * getTradeid_data().getName() needs a null check first.
     */
    public TradeidDataBean getTradeid_data() {
        return tradeid_data;
    }

    /**
     * Passing null clears the nested bean, after which the getter returns null again.
     */
    public void setTradeid_data(TradeidDataBean tradeid_data) {
        this.tradeid_data = tradeid_data;
    }

    public String getWage_data() {
        return wage_data;
    }

    public void setWage_data(String wage_data) {
        this.wage_data = wage_data;
    }

    public String getScale_data() {
        return scale_data;
    }

    public void setScale_data(String scale_data) {
        this.scale_data = scale_data;
    }

    public String getDuration_data() {
        return duration_data;
    }

    public void setDuration_data(String duration_data) {
        this.duration_data = duration_data;
    }

    public String getOvertitme_data() {
        return overtitme_data;
    }

    public void setOvertitme_data(String overtitme_data) {
        this.overtitme_data = overtitme_data;
    }

    public String getCurrent_data() {
        return current_data;
    }

    public void setCurrent_data(String current_data) {
        this.current_data = current_data;
    }

    public String getJobtypefir_data() {
        return jobtypefir_data;
    }

    public void setJobtypefir_data(String jobtypefir_data) {
        this.jobtypefir_data = jobtypefir_data;
    }

    public String getJobtypesec_data() {
        return jobtypesec_data;
    }

    public void setJobtypesec_data(String jobtypesec_data) {
        this.jobtypesec_data = jobtypesec_data;
    }

    /**
     * Being static, this class can be created without a JobTargetDetailEntity. It implements
     * Serializable, so the outer object can be Java-serialized while tradeid_data is non-null.
     */
    public static class TradeidDataBean implements Serializable {

        /**
         * The four nested fields are Strings that start null; none is parsed or checked, and being
         * a static class the bean holds no link back to its outer record.
         */
        private String id;
        private String name;
        private String level;
        private String upid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns null on a bean whose name was never set, so a caller reaching it through
         * getTradeid_data() has two nulls to handle: the bean itself and its name.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getUpid() {
            return upid;
        }

        public void setUpid(String upid) {
            this.upid = upid;
        }
    }
}
