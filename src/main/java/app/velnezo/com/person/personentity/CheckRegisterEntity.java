/*
 * Carries one company record: ids, names, contact values with matching is-flags, wage figures,
 * location names with their ids, classification codes, counters, text blocks and two time texts.
 * Every field is a String with a plain getter and setter that store and return the reference as
 * given, with no parsing, validation or cross-field checks. Because it is Serializable and no
 * field is transient, every field is written and read by Java object streams.
 */
package app.velnezo.com.person.personentity;

import java.io.Serializable;

/**
 * 获取企业详细信息
 */
public class CheckRegisterEntity implements Serializable{
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
     * removing or retyping a field or a non-private method changes that id, and reading bytes
     * written before the change then fails with InvalidClassException.
     */
    private String cid;
    /**
     * uid and user_id are separate fields with separate setters; setting one never updates the
     * other.
     */
    private String uid;
    private String name;
    private String ename;
    /**
     * Each is-field is stored apart from the value beside it; nothing here makes, for example,
     * ismobile follow mobile, so a caller changing one must set the other as well.
     */
    private String ismobile;
    private String isqq ;
    private String ismsn ;
    private String isweixin ;
    private String isemail ;
    private String istel ;
    private String iswebsite ;
    private String ishr;
    /**
     * The wage figures are Strings, so comparing them directly is lexical:
     * "9000".compareTo("10000") is positive because '9' sorts after '1', although 9000 is the
     * smaller number; parse before comparing. No rule keeps minwage at or below avgwage or
     * maxwage.
     */
    private String maxwage;
    private String minwage;
    private String avgwage;
    private String tel;
    private String card ;
    private String logo;
    private String indfirid;//企业总类型
    private String indid; //企业子类小类
    private String natureid ;
    /**
     * prov with provid and city with cityid are set independently; changing a name does not change
     * its id or the reverse, so keep each pair in step when editing.
     */
    private String prov;
    private String provid ;
    private String city;
    private String cityid;
    private String hr;
    private String weixin;
    private String trade;
    private String scale;
    private String specialweilai;
    private String sizeid;
    private String address;
    private String zipcode;
    private String msn;
    private String advantage;
    private String content;
    private String license ;
    private String licensenum;
    private String recommend;
    private String contact;
    private String status ;
    private String weight ;
    /**
     * The counters are Strings: Integer.parseInt("12") gives 12, but Integer.parseInt on null or
     * "" throws NumberFormatException, so guard the unset case, which is null on a new object.
     */
    private String follownum ;
    private String viewnum;
    private String resumenum ;
    /**
     * created and changed are plain text with no format enforced here; any date parsing a caller
     * does depends entirely on what setCreated and setChanged received.
     */
    private String created ;
    private String changed ;
    private String pid ;
    private String note ;
    private String adlaudnum ;
    private String orgtype ;
    private String founding ;
    private String financle ;
    private String temp_zhua ;
    private String specialflag ;
    private String hot ;
    private String user_id ;
    private String mobile ;
    private String qq ;
    private String image ;
    private String uptrade ;
    private String website ;
    private String financle_type;

    /**
     * Accessors are grouped in a different order from the field declarations; the order of members
     * has no effect on behaviour.
     */
    public String getCid() {
        return cid;
    }

    /**
     * Setters overwrite without checks, so passing null clears a value and the matching getter
     * then returns null.
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    /**
     * Strings are immutable, so keeping the reference is enough for the stored value to stay as it
     * was set.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * indfirid and indid are independent Strings; nothing here checks that the sub-type id belongs
     * to the overall type id.
     */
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

    /**
     * natureid, sizeid and the other id fields are Strings, so equals treats "07" and "7" as
     * different values, although Integer.parseInt gives 7 for both.
     */
    public String getNatureid() {
        return natureid;
    }

    public void setNatureid(String natureid) {
        this.natureid = natureid;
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

    public String getSizeid() {
        return sizeid;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getHr() {
        return hr;
    }

    public void setHr(String hr) {
        this.hr = hr;
    }

    public String getIshr() {
        return ishr;
    }

    public void setIshr(String ishr) {
        this.ishr = ishr;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getIswebsite() {
        return iswebsite;
    }

    public void setIswebsite(String iswebsite) {
        this.iswebsite = iswebsite;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIstel() {
        return istel;
    }

    public void setIstel(String istel) {
        this.istel = istel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIsmobile() {
        return ismobile;
    }

    public void setIsmobile(String ismobile) {
        this.ismobile = ismobile;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getIsqq() {
        return isqq;
    }

    public void setIsqq(String isqq) {
        this.isqq = isqq;
    }

    public String getMsn() {
        return msn;
    }

    public void setMsn(String msn) {
        this.msn = msn;
    }

    public String getIsmsn() {
        return ismsn;
    }

    public void setIsmsn(String ismsn) {
        this.ismsn = ismsn;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getIsweixin() {
        return isweixin;
    }

    public void setIsweixin(String isweixin) {
        this.isweixin = isweixin;
    }

    public String getIsemail() {
        return isemail;
    }

    public void setIsemail(String isemail) {
        this.isemail = isemail;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    /**
     * advantage, content and note are free text with no length limit or trimming applied here.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * license and licensenum are kept separately; setting one leaves the other unchanged.
     */
    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicensenum() {
        return licensenum;
    }

    public void setLicensenum(String licensenum) {
        this.licensenum = licensenum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getFollownum() {
        return follownum;
    }

    public void setFollownum(String follownum) {
        this.follownum = follownum;
    }

    public String getViewnum() {
        return viewnum;
    }

    public void setViewnum(String viewnum) {
        this.viewnum = viewnum;
    }

    public String getResumenum() {
        return resumenum;
    }

    public void setResumenum(String resumenum) {
        this.resumenum = resumenum;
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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAvgwage() {
        return avgwage;
    }

    public void setAvgwage(String avgwage) {
        this.avgwage = avgwage;
    }

    public String getMaxwage() {
        return maxwage;
    }

    public void setMaxwage(String maxwage) {
        this.maxwage = maxwage;
    }

    public String getMinwage() {
        return minwage;
    }

    public void setMinwage(String minwage) {
        this.minwage = minwage;
    }

    public String getAdlaudnum() {
        return adlaudnum;
    }

    public void setAdlaudnum(String adlaudnum) {
        this.adlaudnum = adlaudnum;
    }

    public String getOrgtype() {
        return orgtype;
    }

    public void setOrgtype(String orgtype) {
        this.orgtype = orgtype;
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

    /**
     * weight and hot are Strings like the counters, so the same parsing rule and
     * NumberFormatException on null or "" apply.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTemp_zhua() {
        return temp_zhua;
    }

    public void setTemp_zhua(String temp_zhua) {
        this.temp_zhua = temp_zhua;
    }

    public String getSpecialflag() {
        return specialflag;
    }

    public void setSpecialflag(String specialflag) {
        this.specialflag = specialflag;
    }

    public String getSpecialweilai() {
        return specialweilai;
    }

    public void setSpecialweilai(String specialweilai) {
        this.specialweilai = specialweilai;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * image and logo are separate fields, each with its own setter; setting one does not fill the
     * other.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUptrade() {
        return uptrade;
    }

    public void setUptrade(String uptrade) {
        this.uptrade = uptrade;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getFinancle_type() {
        return financle_type;
    }

    public void setFinancle_type(String financle_type) {
        this.financle_type = financle_type;
    }
}
