/*
 * Holds a list response: a message, a success flag and a list of ResponseDataBean entries, each
 * combining a reward, its publisher and an appointment. Data only passes from setters to getters,
 * with no logic in between. A caller checks isIsSuccess, walks getResponseData, which is null
 * until set and may be empty, and then reads each entry's nested beans, any of which may be null.
 * The sample comments show the appointment's rewardId equal to the reward's rewardId, which is how
 * an entry's appointment and reward line up; nothing here enforces that match.
 */
package app.velnezo.com.entity;

import java.util.List;

/**
 * Describe：( 奖励我邀约的人)
 */
public class RewardInvitateEntity {

    private String message;
    private boolean isSuccess;
    /**
     * The list is stored and returned as the same reference, with no copy, so changes made through
     * the returned list reach this object.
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

    /**
     * One list entry; its RewardDetailBean is a separate nested type from the ones in
     * RewardDetailEntity and RewardManagerEntity, even where the fields match, so values can only
     * move between them by copying field by field.
     */
    public static class ResponseDataBean {

        private RewardDetailBean rewardDetail;
        private PublisherDetailEntity publisherDetail;
        private AppointmentDetailBean appointmentDetail;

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
         * Null until set, so the caller must handle an entry without appointment data.
         */
        public AppointmentDetailBean getAppointmentDetail() {
            return appointmentDetail;
        }

        public void setAppointmentDetail(AppointmentDetailBean appointmentDetail) {
            this.appointmentDetail = appointmentDetail;
        }

        /**
         * Has the same twelve fields with the same types as the reward detail in
         * RewardDetailEntity, declared in a different order; the order does not affect the
         * accessors.
         */
        public static class RewardDetailBean {
            /**
             * bidStatus : 3
             * expireDate : 1488178363000
             * rewardNeed :
             * rewardCredits : 2
             * rewardFee : 600
             * rewardId : 3561392147847169
             * phoneNumber :
             * rewardType : 1
             * rewardStatus : 1
             * rewardTitle :
             * isBid : true
             * cityId : 440300
             */

            private int bidStatus;
            /**
             * A long because values such as the sample 1488178363000 are larger than
             * Integer.MAX_VALUE (2147483647).
             */
            private long expireDate;
            private String rewardNeed;
            private int rewardCredits;
            private int rewardFee;
            /**
             * A long because the sample 3561392147847169 is beyond int range.
             */
            private long rewardId;
            private String phoneNumber;
            private int rewardType;
            private int rewardStatus;
            private String rewardTitle;
            /**
             * Read and written through isIsBid and setIsBid; no code here ties it to bidStatus, so
             * the two are stored independently.
             */
            private boolean isBid;
            private long cityId;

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

        /**
         * An appointment linked to a reward by rewardId; no meaning is attached to status here,
         * and subscribeTime is a long like expireDate.
         */
        public static class AppointmentDetailBean {
            /**
             * subscribeAddress :
             * status : 3
             * appointmentId : 1143781741678594
             * subscribeTime : 1488178364000
             * rewardId : 3561392147847169
             */

            private String subscribeAddress;
            /**
             * A plain int with no range check; any value that is set is returned as is.
             */
            private int status;
            private long appointmentId;
            /**
             * A long because the sample 1488178364000 exceeds int range; in the samples it is 1000
             * more than the reward's expireDate of 1488178363000.
             */
            private long subscribeTime;
            /**
             * In the sample this equals the reward's rewardId of 3561392147847169; that equality
             * is what links an appointment to its reward in the same entry.
             */
            private long rewardId;

            public long getSubscribeTime() {
                return subscribeTime;
            }

            public void setSubscribeTime(long subscribeTime) {
                this.subscribeTime = subscribeTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getRewardId() {
                return rewardId;
            }

            public void setRewardId(long rewardId) {
                this.rewardId = rewardId;
            }

            public long getAppointmentId() {
                return appointmentId;
            }

            public void setAppointmentId(long appointmentId) {
                this.appointmentId = appointmentId;
            }

            public String getSubscribeAddress() {
                return subscribeAddress;
            }

            public void setSubscribeAddress(String subscribeAddress) {
                this.subscribeAddress = subscribeAddress;
            }
        }
    }
}
