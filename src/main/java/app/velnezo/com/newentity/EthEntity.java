package app.velnezo.com.newentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EthEntity {
    private String status;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Parcelable {
        private String blockNumber;
        private String timeStamp;
        private String hash;
        private String from;
        private String to;
        private String value;
        private String gasPrice;
        private String gasUsed;
        private String isError;
        private String input;
        private String tokenName;

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            blockNumber = in.readString();
            timeStamp = in.readString();
            hash = in.readString();
            from = in.readString();
            to = in.readString();
            value = in.readString();
            gasPrice = in.readString();
            gasUsed = in.readString();
            isError = in.readString();
            input = in.readString();
            tokenName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(blockNumber);
            dest.writeString(timeStamp);
            dest.writeString(hash);
            dest.writeString(from);
            dest.writeString(to);
            dest.writeString(value);
            dest.writeString(gasPrice);
            dest.writeString(gasUsed);
            dest.writeString(isError);
            dest.writeString(input);
            dest.writeString(tokenName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public String getBlockNumber() {
            return blockNumber;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getGasPrice() {
            return gasPrice;
        }

        public String getGasUsed() {
            return gasUsed;
        }

        public String getIsError() {
            return isError;
        }

        public String getInput() {
            return input;
        }

        public void setInput(String input) {
            this.input = input;
        }

        public void setTokenName(String tokenName) {
            this.tokenName = tokenName;
        }
    }
}
