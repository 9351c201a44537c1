package app.velnezo.com.person.personentity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Parsed from the data of the reply of user/address-list.
 */
public class AddressListEntity {
    private List<ListBean> list;
    private String count;

    public List<ListBean> getList() {
        return list;
    }

    public String getCount() {
        return count;
    }

    public static class ListBean implements Parcelable {
        private String status_name;
        private String nickname;
        private String title;
        private String atourl;
        private String name;
        private String uid;
        private String phone;
        @SerializedName("static")
        private String staticX;
        private String company_name;
        private String label;
        private String isteacher;

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            status_name = in.readString();
            nickname = in.readString();
            title = in.readString();
            atourl = in.readString();
            name = in.readString();
            uid = in.readString();
            phone = in.readString();
            staticX = in.readString();
            company_name = in.readString();
            label = in.readString();
            isteacher = in.readString();
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAtourl() {
            return atourl;
        }

        public void setAtourl(String atourl) {
            this.atourl = atourl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStaticX() {
            return staticX;
        }

        public void setStaticX(String staticX) {
            this.staticX = staticX;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getLabel() {
            return label;
        }

        public String getIsteacher() {
            return isteacher;
        }

        public void setIsteacher(String isteacher) {
            this.isteacher = isteacher;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status_name);
            dest.writeString(nickname);
            dest.writeString(title);
            dest.writeString(atourl);
            dest.writeString(name);
            dest.writeString(uid);
            dest.writeString(phone);
            dest.writeString(staticX);
            dest.writeString(company_name);
            dest.writeString(label);
            dest.writeString(isteacher);
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
