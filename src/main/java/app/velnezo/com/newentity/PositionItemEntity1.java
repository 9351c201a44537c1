package app.velnezo.com.newentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PositionItemEntity1 {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private int jid;
        private int cid;
        private String position;
        private String companyName;
        private String companyLogo;
        private String prov;
        private String edu_text;
        private String workexp_text;
        private String published;
        private int wagemin;
        private int wagemax;
        private int isPrizes;
        private int status;
        private int accepted;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            jid = in.readInt();
            cid = in.readInt();
            position = in.readString();
            companyName = in.readString();
            companyLogo = in.readString();
            prov = in.readString();
            edu_text = in.readString();
            workexp_text = in.readString();
            published = in.readString();
            wagemin = in.readInt();
            wagemax = in.readInt();
            isPrizes = in.readInt();
            status = in.readInt();
            accepted = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(jid);
            dest.writeInt(cid);
            dest.writeString(position);
            dest.writeString(companyName);
            dest.writeString(companyLogo);
            dest.writeString(prov);
            dest.writeString(edu_text);
            dest.writeString(workexp_text);
            dest.writeString(published);
            dest.writeInt(wagemin);
            dest.writeInt(wagemax);
            dest.writeInt(isPrizes);
            dest.writeInt(status);
            dest.writeInt(accepted);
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

        public int getJid() {
            return jid;
        }

        public int getCid() {
            return cid;
        }

        public String getPosition() {
            return position;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getProv() {
            return prov;
        }

        public String getEdu_text() {
            return edu_text;
        }

        public String getWorkexp_text() {
            return workexp_text;
        }

        public String getPublished() {
            return published;
        }

        public int getWagemin() {
            return wagemin;
        }

        public int getWagemax() {
            return wagemax;
        }

        public int getIsPrizes() {
            return isPrizes;
        }

        public int getStatus() {
            return status;
        }

        public int getAccepted() {
            return accepted;
        }
    }
}
