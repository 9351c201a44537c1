package app.velnezo.com.newentity;

import java.util.List;

public class RegisterEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int sum;
        private List<InviteUserAccountVOSBean> inviteUserAccountVOS;

        public int getSum() {
            return sum;
        }

        public List<InviteUserAccountVOSBean> getInviteUserAccountVOS() {
            return inviteUserAccountVOS;
        }

        public static class InviteUserAccountVOSBean {
            private int id;
            private String inviteUserName;
            private String userPhoto;
            private String inviteTime;
            private int inviteRewardFlag;

            public int getId() {
                return id;
            }

            public String getInviteUserName() {
                return inviteUserName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public String getInviteTime() {
                return inviteTime;
            }

            public int getInviteRewardFlag() {
                return inviteRewardFlag;
            }
        }
    }
}
