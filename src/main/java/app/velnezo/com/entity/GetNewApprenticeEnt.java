package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/apprenticeship/getApprenticeApplications.
 */
public class GetNewApprenticeEnt {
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
        private ApplicationBean application;
        private ApprenticeBean apprentice;

        public ApplicationBean getApplication() {
            return application;
        }

        public ApprenticeBean getApprentice() {
            return apprentice;
        }

        public static class ApplicationBean {
            private String status;
            private long applicationId;
            private String applyContent;
            private long createDate;

            public String getStatus() {
                return status;
            }

            public long getApplicationId() {
                return applicationId;
            }

            public String getApplyContent() {
                return applyContent;
            }

            public long getCreateDate() {
                return createDate;
            }
        }

        public static class ApprenticeBean {
            private String avatorUrl;
            private String userId;
            private String nickname;
            private String title;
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

            public String getTitle() {
                return title;
            }

            public String getCredits() {
                return credits;
            }
        }
    }
}
