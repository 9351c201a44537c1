/*
 * Holds a person's identity and contact details on top of BaseRequest: uid, two phone-type
 * numbers, ID card number, real name, report version, entrusted unit, publisher and eduNumber. All
 * nine fields are Strings and start as null. Getters and setters pass values through unchanged,
 * with no format or length check on numbers or IDs.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class SavePersonInfoReq extends BaseRequest {
    /**
     * uid is a String here, so numeric ids must be converted by the caller.
     */
    private String uid;
    private String myPhoneNUmber; //手机
    /**
     * telNumber is a separate field from myPhoneNUmber, and setting one leaves the other
     * untouched.
     */
    private String telNumber;
    private String idCardNumber;
    private String realName;
    /**
     * reportVersion is kept as free text; nothing here parses or compares it.
     */
    private String reportVersion;
    private String entrusted_unit;//委托单位
    private String publisher;
    private String eduNumber;


    /**
     * The accessors are listed in a different order from the fields; that order has no effect.
     */
    public String getEduNumber() {
        return eduNumber;
    }

    public void setEduNumber(String eduNumber) {
        this.eduNumber = eduNumber;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getEntrusted_unit() {
        return entrusted_unit;
    }

    public void setEntrusted_unit(String entrusted_unit) {
        this.entrusted_unit = entrusted_unit;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The accessor keeps the capital U of the field name, so JavaBeans naming gives the property
     * myPhoneNUmber.
     */
    public String getMyPhoneNUmber() {
        return myPhoneNUmber;
    }

    public void setMyPhoneNUmber(String myPhoneNUmber) {
        this.myPhoneNUmber = myPhoneNUmber;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getReportVersion() {
        return reportVersion;
    }

    public void setReportVersion(String reportVersion) {
        this.reportVersion = reportVersion;
    }
}
