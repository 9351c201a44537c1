package app.velnezo.com.newentity;

import java.util.List;

public class EvaluationEntity2 {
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
            private int userId;
            private String userName;
            private String userAvatar;
            private String content;
            private String createTime;

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
