package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/screening/getScreeningReportDetail.
 */
public class BackReportDetailEnt {
    private ResponseDataBean responseData;
    private boolean isSuccess;
    private String message;

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataBean {
        private ScreeningsDetailBean screeningsDetail;
        private ReportDetailBean reportDetail;
        private List<ResponseDataBean.ParticipantsResultBean> participantsResult;

        public ScreeningsDetailBean getScreeningsDetail() {
            return screeningsDetail;
        }

        public ReportDetailBean getReportDetail() {
            return reportDetail;
        }

        public List<ResponseDataBean.ParticipantsResultBean> getParticipantsResult() {
            return participantsResult;
        }

        public static class ParticipantsResultBean {
            private String content;
            private String avatorUrl;
            private String userId;
            private String nickname;
            private String title;
            private long createDate;
            private String multimedia;

            public String getContent() {
                return content;
            }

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

            public long getCreateDate() {
                return createDate;
            }

            public String getMultimedia() {
                return multimedia;
            }
        }

        public static class ReportDetailBean {
            private long createDate;
            private List<String> tags;

            public long getCreateDate() {
                return createDate;
            }

            public List<String> getTags() {
                return tags;
            }
        }

        public static class ScreeningsDetailBean {
            private String remark;
            private String title;
            private String multimedia;

            public String getRemark() {
                return remark;
            }

            public String getTitle() {
                return title;
            }

            public String getMultimedia() {
                return multimedia;
            }
        }
    }
}
