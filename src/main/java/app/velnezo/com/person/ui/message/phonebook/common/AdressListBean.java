/*
 * Holds one contact-list person that can be mapped from JSON by Gson and passed between Android
 * components as a Parcelable. The field-taking constructor derives an abbreviation from the
 * nickname via ContactsUtils and keeps its first character as the initial. compareTo uses these
 * derived values to push entries whose abbreviation starts with "#" to the end and otherwise order
 * by initial, which lets IndexUtils sort a list and then group it under headers. The parcel
 * carries the derived values too, so writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package app.velnezo.com.person.ui.message.phonebook.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public  class AdressListBean  implements  Parcelable ,Abbreviated,Comparable<AdressListBean>{
    private String uid;
    private String name;
    private String nickname;
    private String atourl;
    private String isteacher;
    private String phone;
    private String title;
    private String company_name;
    private String label;
    /**
     * The JSON key "static" is a Java keyword, so it is bound to this field under another name.
     */
    @SerializedName("static")
    private String staticX;
    /**
     * The first character of mAbbreviation. setNickname does not recompute it or mAbbreviation, so
     * both keep reflecting the nickname given at construction or read from a parcel.
     */
    private String mInitial;
    private String status_name;

    private String mAbbreviation;//略语，获取拼音的首字母

    public  AdressListBean(String uid, String name, String nickname, String company_name,String label, String atourl, String isteacher, String phone, String title, String staticX,String status_name) {
        this.uid = uid;
        this.name = name;
        this.nickname = nickname;
        this.company_name = company_name;
        this.label = label;
        this.atourl = atourl;
        this.isteacher = isteacher;
        this.phone = phone;
        this.title = title;
        this.staticX = staticX;

        mAbbreviation = ContactsUtils.getAbbreviation(nickname);
        // substring(0, 1) needs a non-empty abbreviation; an empty one throws
        // StringIndexOutOfBoundsException.
        mInitial = mAbbreviation.substring(0, 1);
        this.status_name = status_name;
    }

    @Override
    public String getInitial() {
        return mInitial;
    }

    @Override
    public int compareTo(AdressListBean another) {
        if (mAbbreviation.equals(another.mAbbreviation)) {
            return 0;
        } else {
            boolean thisMarkedWell = mAbbreviation.startsWith("#");
            boolean anotherMarkedWell = another.mAbbreviation.startsWith("#");
            // XOR is true only when exactly one of the two abbreviations begins with "#".
            if (thisMarkedWell ^ anotherMarkedWell) {
                return thisMarkedWell ? 1 : -1;
            } else {
                // Entries that share an initial but have different abbreviations still compare as
                // 0, so Collections.sort, which is stable, keeps them in their input order.
                return this.getInitial().compareTo(another
                        .getInitial());
            }
        }
    }


    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAtourl() {
        return atourl;
    }

    public void setAtourl(String atourl) {
        this.atourl = atourl;
    }

    public String getIsteacher() {
        return isteacher;
    }

    public void setIsteacher(String isteacher) {
        this.isteacher = isteacher;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStaticX() {
        return staticX;
    }

    public void setStaticX(String staticX) {
        this.staticX = staticX;
    }

    public String getStatus_name() {   return status_name;   }

    public void setStatus_name(String status_name) {      this.status_name = status_name;    }

    public static final Parcelable.Creator<AdressListBean> CREATOR  = new Parcelable.Creator<AdressListBean>() {
        // Delegates to the Parcel constructor, which restores the derived abbreviation and initial
        // without calling ContactsUtils.
        public AdressListBean createFromParcel(Parcel source) {
            return new AdressListBean(source);
        }
        public AdressListBean[] newArray(int size) {
            return new AdressListBean[size];
        }
    };

/**
 * Leaves every field null, including mAbbreviation and mInitial, which have no setters.
 */
public  AdressListBean() {}


    /**
     * Reads fields in exactly the order writeToParcel writes them. Only these thirteen fields travel
     * through the parcel.
     */
    public  AdressListBean(Parcel in) {
        this.uid = in.readString();
        this.name = in.readString();
        this.nickname = in.readString();
        this.atourl = in.readString();
        this.isteacher = in.readString();
        this.phone = in.readString();
        this.title = in.readString();
        this.staticX = in.readString();
        this.status_name = in.readString();
        this.company_name = in.readString();
        this.label = in.readString();
        // The abbreviation and initial are read back as stored, not derived again from the
        // nickname.
        this.mAbbreviation = in.readString();
        this.mInitial = in.readString();


    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }



    /**
     * The write order must match the Parcel constructor's read order exactly. Moving one line on
     * either side would silently put values into the wrong fields, because every field is a
     * String.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeString(this.atourl);
        dest.writeString(this.isteacher);
        dest.writeString(this.phone);
        dest.writeString(this.title);
        dest.writeString(this.staticX);
        dest.writeString(this.status_name);
        dest.writeString(this.company_name);
        dest.writeString(this.label);
        dest.writeString(this.mAbbreviation);
        dest.writeString(this.mInitial);
    }
}
