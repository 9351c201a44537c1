/*
 * Describes one staff entry that Android can pass between components as a Parcelable.
 * writeToParcel flattens the two int flags and then seven Strings, and the protected constructor,
 * reached through CREATOR, reads them back in that same order to rebuild the object. Getters and
 * setters give plain access to each field.
 */
package app.velnezo.com.person.personentity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 求职主页_全部职位点流入的公司员工列表
 */
public class CompanyStaffEntity implements Parcelable {
    private int isEvaluate;//判断是否评价导师 0 未评价  1 已评价
    private String uid;//接口参数

    /**
     * Reads must mirror writeToParcel exactly: isEvaluate and isFromCV as ints first, then uid,
     * pid, company, dValue, atourl, occupation_name and name. Swapping two reads silently puts
     * values in the wrong fields. As the only constructor, it also means instances are made only
     * from a Parcel.
     */
    protected CompanyStaffEntity(Parcel in) {
        isEvaluate = in.readInt();
        isFromCV = in.readInt();
        uid = in.readString();
        pid = in.readString();
        company = in.readString();
        dValue = in.readString();
        atourl = in.readString();
        occupation_name = in.readString();
        name = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances and to size
     * arrays through newArray; renaming it or making it non-static stops unparcelling.
     */
    public static final Creator<CompanyStaffEntity> CREATOR = new Creator<CompanyStaffEntity>() {
        @Override
        public CompanyStaffEntity createFromParcel(Parcel in) {
            return new CompanyStaffEntity(in);
        }

        @Override
        public CompanyStaffEntity[] newArray(int size) {
            return new CompanyStaffEntity[size];
        }
    };

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDValue() {
        return dValue;
    }

    public void setDValue(String dValue) {
        this.dValue = dValue;
    }

    public String getAtourl() {
        return atourl;
    }

    public void setAtourl(String atourl) {
        this.atourl = atourl;
    }

    public String getOccupation_name() {
        return occupation_name;
    }

    public void setOccupation_name(String occupation_name) {
        this.occupation_name = occupation_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String company;
    private String dValue;
    private String atourl;
    private String occupation_name;
    private String name;
    private int isFromCV;//判断该员工是否是来源简历 0不是，1是
    private String pid;

    public int getIsFromCV() {
        return isFromCV;
    }

    public void setIsFromCV(int isFromCV) {
        this.isFromCV = isFromCV;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding its write here and the matching read at the same position in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isEvaluate);
        dest.writeInt(isFromCV);
        dest.writeString(uid);
        dest.writeString(pid);
        dest.writeString(company);
        dest.writeString(dValue);
        dest.writeString(atourl);
        dest.writeString(occupation_name);
        dest.writeString(name);
    }
}
