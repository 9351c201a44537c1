package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/screening/getPersonalScreeningDetail.
 */
public class BackDetailEntity {
    private boolean isSuccess;
    private String message;
    private ResponseDataBean responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private PublisherDetailBean publisherDetail;
        private ScreeningsDetailBean screeningsDetail;
        private int reportId;

        public PublisherDetailBean getPublisherDetail() {
            return publisherDetail;
        }

        public ScreeningsDetailBean getScreeningsDetail() {
            return screeningsDetail;
        }

        public int getReportId() {
            return reportId;
        }

        public static class PublisherDetailBean {
            private String avatorUrl;
            private String userId;
            private int credits;
            private String nickname;
            private String title;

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

            public String getTitle() {
                return title;
            }
        }

        public static class ScreeningsDetailBean {
            private int reportId;
            private String rewardFee;
            private String title;
            private int status;
            private String remark;
            private String multimedia;
            private long createDate;
            private long expireDate;

            public int getReportId() {
                return reportId;
            }

            public String getRewardFee() {
                return rewardFee;
            }

            public String getTitle() {
                return title;
            }

            public int getStatus() {
                return status;
            }

            public String getRemark() {
                return remark;
            }

            public String getMultimedia() {
                return multimedia;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getExpireDate() {
                return expireDate;
            }
        }
    }
}
