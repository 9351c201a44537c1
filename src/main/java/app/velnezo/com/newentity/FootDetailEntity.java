package app.velnezo.com.newentity;

import java.util.List;

public class FootDetailEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean myself;
        private String avatar;
        private String userName;
        private String content;
        private String createTime;
        private List<String> imageList;
        private String locationName;

        public boolean isMyself() {
            return myself;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public String getLocationName() {
            return locationName;
        }
    }
}
