package app.velnezo.com.newentity;

import java.util.List;

public class NewVisitorEntity {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int visitorId;
            private String uName;
            private String avatarPhoto;
            private String createTime;
            private int readFlag;

            public int getVisitorId() {
                return visitorId;
            }

            public String getuName() {
                return uName;
            }

            public String getAvatarPhoto() {
                return avatarPhoto;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getReadFlag() {
                return readFlag;
            }
        }
    }
}
