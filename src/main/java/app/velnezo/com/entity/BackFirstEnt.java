package app.velnezo.com.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Parsed from the decrypted reply of apis/screening/getPersonalscreenings.
 */
public class BackFirstEnt implements Serializable {
    private List<ResponseDataBean> responseData;
    private boolean isSuccess;
    private String message;

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataBean implements Serializable {
        private PublisherBean publisher;
        private ScreeningBean screening;

        public PublisherBean getPublisher() {
            return publisher;
        }

        public ScreeningBean getScreening() {
            return screening;
        }

        public static class PublisherBean implements Serializable {
            private String nickname;
            private String title;
            private String avatorUrl;
            private String userId;
            private int credits;

            public String getNickname() {
                return nickname;
            }

            public String getTitle() {
                return title;
            }

            public String getAvatorUrl() {
                return avatorUrl;
            }

            public String getUserId() {
                return userId;
            }

            public int getCredits() {
                return credits;
            }
        }

        public static class ScreeningBean implements Serializable {
            private String rewardFee;
            private String title;
            private long createDate;
            private long expireDate;
            private String joinNum;
            private String multimedia;
            private String personalScreenId;

            public String getRewardFee() {
                return rewardFee;
            }

            public String getTitle() {
                return title;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getExpireDate() {
                return expireDate;
            }

            public String getJoinNum() {
                return joinNum;
            }

            public String getMultimedia() {
                return multimedia;
            }

            public String getPersonalScreenId() {
                return personalScreenId;
            }
        }
    }
}
