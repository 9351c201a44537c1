package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/screening/getScreeningReportResult.
 */
public class BackReportMangerEnt {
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
        private String joinNum;
        private String title;
        private List<String> tags;
        private String reportId;

        public String getJoinNum() {
            return joinNum;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getReportId() {
            return reportId;
        }
    }
}
