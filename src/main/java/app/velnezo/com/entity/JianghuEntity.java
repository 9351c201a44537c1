package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/sns/getUserRanks.
 */
public class JianghuEntity {
    private boolean isSuccess;
    private List<ResponseDataBean> responseData;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataBean {
        private UserDetailBean userDetail;
        private int successRate;
        private String recommendCount;

        public UserDetailBean getUserDetail() {
            return userDetail;
        }

        public int getSuccessRate() {
            return successRate;
        }

        public String getRecommendCount() {
            return recommendCount;
        }

        public static class UserDetailBean {
            private String avatorUrl;
            private String userId;
            private int credits;
            private String nickname;

            public String getAvatorUrl() {
                return avatorUrl;
            }

            public String getUserId() {
                return userId;
            }

            public int getCredits() {
                return credits;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
