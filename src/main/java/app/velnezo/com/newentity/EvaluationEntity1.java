package app.velnezo.com.newentity;

import java.util.List;

public class EvaluationEntity1 {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int friendId;
            private String friendUName;
            private String friendAvatarPhoto;
            private String friendCompany;
            private String friendPosition;
            private String content;
            private String createTime;

            public int getFriendId() {
                return friendId;
            }

            public String getFriendUName() {
                return friendUName;
            }

            public String getFriendAvatarPhoto() {
                return friendAvatarPhoto;
            }

            public String getFriendCompany() {
                return friendCompany;
            }

            public String getFriendPosition() {
                return friendPosition;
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
