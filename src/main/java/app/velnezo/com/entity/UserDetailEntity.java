package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/users/getUserDetail.
 */
public class UserDetailEntity {
    private boolean isSuccess;
    private ResponseDataBean responseData;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataBean {
        private String avatorUrl;
        private String nickname;
        private String title;
        private int sex;
        private int education;
        private int credits;
        private long userId;
        private int verifyStatus;
        private String tags;
        private int experience;

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public int getSex() {
            return sex;
        }

        public int getEducation() {
            return education;
        }

        public int getCredits() {
            return credits;
        }

        public long getUserId() {
            return userId;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public String getTags() {
            return tags;
        }

        public int getExperience() {
            return experience;
        }
    }
}
