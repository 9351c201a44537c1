package app.velnezo.com.newentity;

public class PuserInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sessionId;
        private int finishUserInfoFlag;
        private UserInfoBean userInfo;

        public String getSessionId() {
            return sessionId;
        }

        public int getFinishUserInfoFlag() {
            return finishUserInfoFlag;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {
            private int userId;
            private String realName;
            private String avatarPhoto;

            public int getUserId() {
                return userId;
            }

            public String getRealName() {
                return realName;
            }

            public String getAvatarPhoto() {
                return avatarPhoto;
            }
        }
    }
}
