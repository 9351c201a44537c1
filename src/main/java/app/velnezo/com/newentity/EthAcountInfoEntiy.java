package app.velnezo.com.newentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class EthAcountInfoEntiy {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String walletAddress;
        private UserInfoBean userInfo;
        private List<CoinListBean> coinList;

        public String getWalletAddress() {
            return walletAddress;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public List<CoinListBean> getCoinList() {
            return coinList;
        }

        public static class UserInfoBean {
            private String userName;
            private String userAvatar;

            public String getUserName() {
                return userName;
            }

            public String getUserAvatar() {
                return userAvatar;
            }
        }

        public static class CoinListBean implements Parcelable {
            private String name;
            private int type;
            private String logo;
            private BigDecimal balance;
            private String fromAddr;

            public CoinListBean() {
            }

            protected CoinListBean(Parcel in) {
                name = in.readString();
                type = in.readInt();
                logo = in.readString();
                String balanceText = in.readString();
                balance = balanceText == null ? null : new BigDecimal(balanceText);
                fromAddr = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeInt(type);
                dest.writeString(logo);
                dest.writeString(balance == null ? null : balance.toPlainString());
                dest.writeString(fromAddr);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Parcelable.Creator<CoinListBean> CREATOR = new Parcelable.Creator<CoinListBean>() {
                @Override
                public CoinListBean createFromParcel(Parcel in) {
                    return new CoinListBean(in);
                }

                @Override
                public CoinListBean[] newArray(int size) {
                    return new CoinListBean[size];
                }
            };

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public BigDecimal getBalance() {
                return balance;
            }

            public void setBalance(BigDecimal balance) {
                this.balance = balance;
            }

            public String getFromAddr() {
                return fromAddr;
            }

            public void setFromAddr(String fromAddr) {
                this.fromAddr = fromAddr;
            }
        }
    }
}
