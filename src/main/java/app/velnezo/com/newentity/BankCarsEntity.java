package app.velnezo.com.newentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BankCarsEntity {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Parcelable {
            private long id;
            private String bankName;
            private String bankLogo;
            private String bankImg;
            private String cardNum;
            private String typeFormat;
            private String createTime;

            public DataBean() {
            }

            protected DataBean(Parcel in) {
                id = in.readLong();
                bankName = in.readString();
                bankLogo = in.readString();
                bankImg = in.readString();
                cardNum = in.readString();
                typeFormat = in.readString();
                createTime = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(id);
                dest.writeString(bankName);
                dest.writeString(bankLogo);
                dest.writeString(bankImg);
                dest.writeString(cardNum);
                dest.writeString(typeFormat);
                dest.writeString(createTime);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };

            public long getId() {
                return id;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankLogo() {
                return bankLogo;
            }

            public String getBankImg() {
                return bankImg;
            }

            public String getCardNum() {
                return cardNum;
            }

            public String getTypeFormat() {
                return typeFormat;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
