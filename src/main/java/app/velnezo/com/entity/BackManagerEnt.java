package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/screening/getPublishedScreeningResult.
 */
public class BackManagerEnt {
    private boolean isSuccess;
    private String message;
    private List<ResponseDataBean> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private int status;
        private String title;
        private String personalscreenId;
        private String rewardFee;
        private long createDate;
        private long expireDate;

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getPersonalscreenId() {
            return personalscreenId;
        }

        public String getRewardFee() {
            return rewardFee;
        }

        public long getCreateDate() {
            return createDate;
        }

        public long getExpireDate() {
            return expireDate;
        }
    }
}
