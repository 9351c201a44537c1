package app.velnezo.com.person.personentity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class CollegeDetailEntity implements Parcelable {
    private String banner_image;
    private String id;
    private String students_num;
    private String title;
    private String share_url;
    private String status;
    private String phone;
    private String money;
    private String class_hour;
    private String complete;
    private String class_location;
    private String start_time;
    private String content;
    private List<TecherListBean> techerList;

    public CollegeDetailEntity() {
    }

    protected CollegeDetailEntity(Parcel in) {
        banner_image = in.readString();
        id = in.readString();
        students_num = in.readString();
        title = in.readString();
        share_url = in.readString();
        status = in.readString();
        phone = in.readString();
        money = in.readString();
        class_hour = in.readString();
        complete = in.readString();
        class_location = in.readString();
        start_time = in.readString();
        content = in.readString();
        techerList = in.createTypedArrayList(TecherListBean.CREATOR);
    }

    public String getBanner_image() {
        return banner_image;
    }

    public String getId() {
        return id;
    }

    public String getStudents_num() {
        return students_num;
    }

    public String getTitle() {
        return title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getStatus() {
        return status;
    }

    public String getPhone() {
        return phone;
    }

    public String getMoney() {
        return money;
    }

    public String getClass_hour() {
        return class_hour;
    }

    public String getComplete() {
        return complete;
    }

    public String getClass_location() {
        return class_location;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getContent() {
        return content;
    }

    public List<TecherListBean> getTecherList() {
        return techerList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(banner_image);
        dest.writeString(id);
        dest.writeString(students_num);
        dest.writeString(title);
        dest.writeString(share_url);
        dest.writeString(status);
        dest.writeString(phone);
        dest.writeString(money);
        dest.writeString(class_hour);
        dest.writeString(complete);
        dest.writeString(class_location);
        dest.writeString(start_time);
        dest.writeString(content);
        dest.writeTypedList(techerList);
    }

    public static final Creator<CollegeDetailEntity> CREATOR = new Creator<CollegeDetailEntity>() {
        @Override
        public CollegeDetailEntity createFromParcel(Parcel in) {
            return new CollegeDetailEntity(in);
        }

        @Override
        public CollegeDetailEntity[] newArray(int size) {
            return new CollegeDetailEntity[size];
        }
    };

    public static class TecherListBean implements Parcelable {
        private String image;
        private String name;
        private String status;
        private String id;

        public TecherListBean() {
        }

        protected TecherListBean(Parcel in) {
            image = in.readString();
            name = in.readString();
            status = in.readString();
            id = in.readString();
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(name);
            dest.writeString(status);
            dest.writeString(id);
        }

        public static final Creator<TecherListBean> CREATOR = new Creator<TecherListBean>() {
            @Override
            public TecherListBean createFromParcel(Parcel in) {
                return new TecherListBean(in);
            }

            @Override
            public TecherListBean[] newArray(int size) {
                return new TecherListBean[size];
            }
        };
    }
}
