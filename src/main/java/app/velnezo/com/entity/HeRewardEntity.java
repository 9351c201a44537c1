package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/rewards/getUserPublishedRewards.
 */
public class HeRewardEntity {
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
        private String rewardTitle;
        private long expireDate;
        private String rewardFee;
        private int rewardStatus;
        private String rewardId;

        public String getRewardTitle() {
            return rewardTitle;
        }

        public long getExpireDate() {
            return expireDate;
        }

        public String getRewardFee() {
            return rewardFee;
        }

        public int getRewardStatus() {
            return rewardStatus;
        }

        public String getRewardId() {
            return rewardId;
        }
    }
}
