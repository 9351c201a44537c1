package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/jobs/getJobCandidates.
 */
public class TalentManagerEntity {
    private boolean isSuccess;
    private List<ResponseDataEntity> responseData;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseDataEntity> getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataEntity {
        private UserDetailEntity userDetail;
        private int applyStatus;

        public UserDetailEntity getUserDetail() {
            return userDetail;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public static class UserDetailEntity {
            private String avatorUrl;
            private String nickname;
            private String tags;
            private long userId;

            public String getAvatorUrl() {
                return avatorUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTags() {
                return tags;
            }

            public long getUserId() {
                return userId;
            }
        }
    }
}
