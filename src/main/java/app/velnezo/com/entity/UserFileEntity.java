package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/users/getUserArchive.
 */
public class UserFileEntity {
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
        private int credits;
        private String nickname;
        private String title;
        private String experience;
        private String education;
        private int sex;

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public int getCredits() {
            return credits;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getExperience() {
            return experience;
        }

        public String getEducation() {
            return education;
        }

        public int getSex() {
            return sex;
        }
    }
}
