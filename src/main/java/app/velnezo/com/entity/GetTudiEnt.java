package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/apprenticeship/getUserApprentices.
 */
public class GetTudiEnt {
    private boolean isSuccess;
    private ResponseDataBean responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private List<ResponseDataBean.ApprenticesBean> apprentices;
        private int totalCount;

        public List<ResponseDataBean.ApprenticesBean> getApprentices() {
            return apprentices;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class ApprenticesBean {
            private String avatorUrl;
            private String userId;
            private String title;
            private String nickname;
            private int credits;
            private String reputationValue;
            private long createDate;

            public String getAvatorUrl() {
                return avatorUrl;
            }

            public String getUserId() {
                return userId;
            }

            public String getTitle() {
                return title;
            }

            public String getNickname() {
                return nickname;
            }

            public int getCredits() {
                return credits;
            }

            public String getReputationValue() {
                return reputationValue;
            }

            public long getCreateDate() {
                return createDate;
            }
        }
    }
}
