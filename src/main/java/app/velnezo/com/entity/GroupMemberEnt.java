package app.velnezo.com.entity;

import java.util.List;

public class GroupMemberEnt {
    private boolean isSuccess;
    private List<ResponseData> responseData;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseData> getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseData {
        private String avatorUrl;
        private String userId;
        private String nickname;
        private String credits;

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCredits() {
            return credits;
        }
    }
}
