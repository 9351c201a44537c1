package app.velnezo.com.newentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PhotoFlowEntity {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        private List<ListBean> list;

        public String getDate() {
            return date;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Parcelable {
            private int id;
            private int userId;
            private String imageUrl;
            private int status;

            public ListBean() {
            }

            protected ListBean(Parcel in) {
                id = in.readInt();
                userId = in.readInt();
                imageUrl = in.readString();
                status = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(userId);
                dest.writeString(imageUrl);
                dest.writeInt(status);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
