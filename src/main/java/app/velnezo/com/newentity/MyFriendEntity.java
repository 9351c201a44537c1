package app.velnezo.com.newentity;

import java.util.List;

public class MyFriendEntity {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int curPage;
        private List<DataBean> data;

        public int getCurPage() {
            return curPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int userId;
            private String uName;
            private String avatarPhoto;
            private String company;
            private String position;

            public int getUserId() {
                return userId;
            }

            public String getuName() {
                return uName;
            }

            public String getAvatarPhoto() {
                return avatarPhoto;
            }

            public String getCompany() {
                return company;
            }

            public String getPosition() {
                return position;
            }
        }
    }
}
