/*
 * Holds the list response for managing rewards: a message, a success flag and a list of
 * ResponseDataBean entries. Each entry joins a publisher, a RewardResultBean with applicant and
 * subscription counts, a RewardDetailBean and a click flag. All the types only store and return
 * values. A caller checks isIsSuccess, then iterates getResponseData, which is null until set, and
 * reads nested beans that may also be null. The sample comments show the result and the detail
 * carrying the same rewardId, which ties them together; no code here checks it.
 */
package app.velnezo.com.entity;

import java.util.List;

/**
 * Describe：( 奖励 管理我发布的)
 */
public class RewardManagerEntity {

    private String message;
    private boolean isSuccess;
    /**
     * Assigned and returned by reference, so edits made through the returned list change this
     * object's data.
     */
    private List<ResponseDataBean> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<ResponseDataBean> responseData) {
        this.responseData = responseData;
    }

    public static class ResponseDataBean {

        private PublisherDetailEntity publisherDetail;
        private RewardResultBean rewardResult;
        /**
         * Absent from both sample comments and false by default; its accessors are isClick and
         * setClick rather than the isIs form used for the other booleans, so a caller toggling it
         * must use those names.
         */
        private boolean isClick;
        private RewardDetailBean rewardDetail;

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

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

        public RewardResultBean getRewardResult() {
            return rewardResult;
        }

        public void setRewardResult(RewardResultBean rewardResult) {
            this.rewardResult = rewardResult;
        }

        /**
         * Aggregate counts for one reward; the counts are ints with no check, so a negative value
         * that is set is returned unchanged.
         */
        public static class RewardResultBean {
            /**
             * applicantCount : 1
             * status : 1
             * rewardId : 6240598711226369
             * subscribedCount : 1
             */

            private int applicantCount;
            /**
             * Named status here, while the detail bean uses rewardStatus and bidStatus; both
             * samples show 1 for status and rewardStatus, but nothing links them in code.
             */
            private int status;
            private long rewardId;
            /**
             * In the sample subscribedCount is 1, equal to applicantCount; nothing here stops one
             * from exceeding the other.
             */
            private int subscribedCount;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSubscribedCount() {
                return subscribedCount;
            }

            public void setSubscribedCount(int subscribedCount) {
                this.subscribedCount = subscribedCount;
            }

            public int getApplicantCount() {
                return applicantCount;
            }

            public void setApplicantCount(int applicantCount) {
                this.applicantCount = applicantCount;
            }

            public long getRewardId() {
                return rewardId;
            }

            public void setRewardId(long rewardId) {
                this.rewardId = rewardId;
            }
        }

        /**
         * Has the same twelve fields as the other reward detail beans, except that cityId is an
         * int here; reading it into a long widens it without loss, but passing a long cityId from
         * another bean to setCityId needs an explicit cast.
         */
        public static class RewardDetailBean {
            /**
             * bidStatus : 3
             * isBid : false
             * expireDate : 1492057203000
             * rewardNeed :
             * rewardCredits : 9
             * rewardFee : 500
             * rewardId : 6240598711226369
             * phoneNumber :
             * rewardType : 1
             * rewardStatus : 1
             * rewardTitle :
             * cityId : 440000
             */

            private int bidStatus;
            private boolean isBid;
            /**
             * A long because the sample 1492057203000 is above int range.
             */
            private long expireDate;
            private String rewardNeed;
            private int rewardCredits;
            private int rewardFee;
            /**
             * A long because the sample 6240598711226369 is beyond int range; it equals the
             * rewardId in the RewardResultBean sample.
             */
            private long rewardId;
            private String phoneNumber;
            private int rewardType;
            private int rewardStatus;
            private String rewardTitle;
            /**
             * An int is enough for the sample 440000, which is well under 2147483647.
             */
            private int cityId;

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

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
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
