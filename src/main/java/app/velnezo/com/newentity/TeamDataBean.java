package app.velnezo.com.newentity;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamDataBean implements Parcelable {
    private int id;
    private int userId;
    private String uName;
    private String avatarPhoto;
    private String company;
    private String position;
    private int verifyFlag;
    private String tag;

    public TeamDataBean() {
    }

    protected TeamDataBean(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        uName = in.readString();
        avatarPhoto = in.readString();
        company = in.readString();
        position = in.readString();
        verifyFlag = in.readInt();
        tag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(uName);
        dest.writeString(avatarPhoto);
        dest.writeString(company);
        dest.writeString(position);
        dest.writeInt(verifyFlag);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TeamDataBean> CREATOR = new Parcelable.Creator<TeamDataBean>() {
        @Override
        public TeamDataBean createFromParcel(Parcel in) {
            return new TeamDataBean(in);
        }

        @Override
        public TeamDataBean[] newArray(int size) {
            return new TeamDataBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getuName() {
        return uName;
    }

    public String getAvatarPhoto() {
        return avatarPhoto;
    }

    public String getCompany() {
        return company;
    }

    public String getPosition() {
        return position;
    }

    public int getVerifyFlag() {
        return verifyFlag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
