package app.velnezo.com.person.personentity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parsed from the data of the reply of nhh/user/getUserDetail.
 */
public class UidDetailEntity implements Parcelable {
    private String uid;
    private String status;
    private String atourl;
    private String nickname;
    private String title;
    private String verstatus;
    private String name;
    private String phone;
    private String sex;
    private String age;
    private String company;

    public UidDetailEntity() {
    }

    protected UidDetailEntity(Parcel in) {
        uid = in.readString();
        status = in.readString();
        atourl = in.readString();
        nickname = in.readString();
        title = in.readString();
        verstatus = in.readString();
        name = in.readString();
        phone = in.readString();
        sex = in.readString();
        age = in.readString();
        company = in.readString();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStatus() {
        return status;
    }

    public String getAtourl() {
        return atourl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getVerstatus() {
        return verstatus;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getCompany() {
        return company;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(status);
        dest.writeString(atourl);
        dest.writeString(nickname);
        dest.writeString(title);
        dest.writeString(verstatus);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(sex);
        dest.writeString(age);
        dest.writeString(company);
    }

    public static final Creator<UidDetailEntity> CREATOR = new Creator<UidDetailEntity>() {
        @Override
        public UidDetailEntity createFromParcel(Parcel in) {
            return new UidDetailEntity(in);
        }

        @Override
        public UidDetailEntity[] newArray(int size) {
            return new UidDetailEntity[size];
        }
    };
}
