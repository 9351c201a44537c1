package app.velnezo.com.newentity;

import java.math.BigDecimal;

public class PUserInfoEntity {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int userId;
        private String realName;
        private String nickName;
        private String avatarPhoto;
        private String gender;
        private String birthday;
        private String province;
        private String city;
        private String email;
        private String inviteUserName;
        private BigDecimal diamondAmount;
        private int friendRank;
        private ScoreVOBean scoreVO;

        public int getUserId() {
            return userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarPhoto() {
            return avatarPhoto;
        }

        public void setAvatarPhoto(String avatarPhoto) {
            this.avatarPhoto = avatarPhoto;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getInviteUserName() {
            return inviteUserName;
        }

        public BigDecimal getDiamondAmount() {
            return diamondAmount;
        }

        public int getFriendRank() {
            return friendRank;
        }

        public ScoreVOBean getScoreVO() {
            return scoreVO;
        }

        public static class ScoreVOBean {
            private double totalScore;

            public double getTotalScore() {
                return totalScore;
            }
        }
    }
}
