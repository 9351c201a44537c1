/*
 * Holds one reward-detail response: a message, a success flag and a ResponseDataBean that nests a
 * PublisherDetailEntity, an isApplied flag and a RewardDetailBean. Every class here only stores
 * values through getters and setters, with no validation, conversion or copying. A caller reads
 * the outer flag, then getResponseData, then getRewardDetail in that order, and must check each
 * step for null. Unset object fields stay null, ints 0 and booleans false, so an unset value
 * cannot be told apart from a real zero or false.
 */
package app.velnezo.com.entity;

/**
 * 奖励 详情
 */
public class RewardDetailEntity {

    private String message;
    private ResponseDataBean responseData;
    /**
     * The accessors for this field are isIsSuccess and setIsSuccess, which keep the field's own
     * name after the is prefix; renaming the field or either method changes what callers must
     * call.
     */
    private boolean isSuccess;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null until setResponseData is called, so check it before reading any nested detail.
     */
    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataBean responseData) {
        this.responseData = responseData;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Payload wrapper that pairs the publisher with the isApplied flag and the reward's own
     * details; each part is set and read independently.
     */
    public static class ResponseDataBean {

        private PublisherDetailEntity publisherDetail;
        private boolean isApplied;
        private RewardDetailBean rewardDetail;

        public RewardDetailBean getRewardDetail() {
            return rewardDetail;
        }

        public void setRewardDetail(RewardDetailBean rewardDetail) {
            this.rewardDetail = rewardDetail;
        }

        public PublisherDetailEntity getPublisherDetail() {
            return publisherDetail;
        }

        public void setPublisherDetail(PublisherDetailEntity publisherDetail) {
            this.publisherDetail = publisherDetail;
        }

        /**
         * False by default, so a value that was never set reads as not applied.
         */
        public boolean isIsApplied() {
            return isApplied;
        }

        public void setIsApplied(boolean isApplied) {
            this.isApplied = isApplied;
        }

        /**
         * Reward fields whose names follow the keys in the sample comment; the sample shows empty
         * strings for the text fields, so callers should handle empty text as well as null.
         */
        public static class RewardDetailBean {
            /**
             * bidStatus : 1
             * expireDate : 1491051779000
             * rewardId : 5217567669448705
             * phoneNumber :
             * rewardStatus : 3
             * rewardTitle :
             * rewardCredits : 2
             * rewardFee : 120
             * rewardNeed :
             * rewardType : 3
             * cityId : 440300
             * isBid : false
             */

            private int bidStatus;
            /**
             * Held as a long because values like the sample 1491051779000 exceed the int maximum
             * of 2147483647.
             */
            private long expireDate;
            /**
             * Also a long, because the sample 5217567669448705 is far beyond int range and
             * narrowing it to int would lose digits.
             */
            private long rewardId;
            private String phoneNumber;
            private int rewardStatus;
            private String rewardTitle;
            private int rewardCredits;
            private int rewardFee;
            private String rewardNeed;
            private int rewardType;
            /**
             * A long here even though the sample 440300 fits in an int.
             */
            private long cityId;
            /**
             * Read and written through isIsBid and setIsBid, the same accessor pattern as
             * isSuccess.
             */
            private boolean isBid;

            public boolean isIsBid() {
                return isBid;
            }

            public void setIsBid(boolean isBid) {
                this.isBid = isBid;
            }

            public int getBidStatus() {
                return bidStatus;
            }

            public void setBidStatus(int bidStatus) {
                this.bidStatus = bidStatus;
            }

            public int getRewardStatus() {
                return rewardStatus;
            }

            public void setRewardStatus(int rewardStatus) {
                this.rewardStatus = rewardStatus;
            }

            public int getRewardCredits() {
                return rewardCredits;
            }

            public void setRewardCredits(int rewardCredits) {
                this.rewardCredits = rewardCredits;
            }

            public int getRewardFee() {
                return rewardFee;
            }

            public void setRewardFee(int rewardFee) {
                this.rewardFee = rewardFee;
            }

            public long getExpireDate() {
                return expireDate;
            }

            public void setExpireDate(long expireDate) {
                this.expireDate = expireDate;
            }

            public int getRewardType() {
                return rewardType;
            }

            public void setRewardType(int rewardType) {
                this.rewardType = rewardType;
            }

            public long getCityId() {
                return cityId;
            }

            public void setCityId(long cityId) {
                this.cityId = cityId;
            }

            public long getRewardId() {
                return rewardId;
            }

            public void setRewardId(long rewardId) {
                this.rewardId = rewardId;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getRewardNeed() {
                return rewardNeed;
            }

            public void setRewardNeed(String rewardNeed) {
                this.rewardNeed = rewardNeed;
            }

            public String getRewardTitle() {
                return rewardTitle;
            }

            public void setRewardTitle(String rewardTitle) {
                this.rewardTitle = rewardTitle;
            }
        }
    }
}
