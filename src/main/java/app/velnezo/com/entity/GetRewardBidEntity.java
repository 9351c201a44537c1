/*
 * Models a list response about rewards: a success flag, a message, and a list of entries. Each
 * entry pairs a bid status with the shared publisher holder and a reward holder. Accessors only
 * store and return references, so the list passed to setResponseData is the same object
 * getResponseData returns, and changes made through either are shared. Nothing links fields across
 * the nested types; each value is whatever was last set.
 */
package app.velnezo.com.entity;

import java.util.List;

public class GetRewardBidEntity
{

    /**
     * Defaults to false, so an instance nobody filled reads as not successful.
     */
    private boolean isSuccess;
    private String message;
    /**
     * Null until set, so code walking the entries must check for null before iterating.
     */
    private List<ResponseDataBean> responseData;

    public boolean isIsSuccess()
    {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess)
    {
        this.isSuccess = isSuccess;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public List<ResponseDataBean> getResponseData()
    {
        return responseData;
    }

    public void setResponseData(List<ResponseDataBean> responseData)
    {
        this.responseData = responseData;
    }

    /**
     * One entry of the list. Its bidStatus is a separate field from RewardDetailBean's bidStatus,
     * and no code here keeps the two equal.
     */
    public static class ResponseDataBean
    {
        private int bidStatus;
        /**
         * Uses the package-level PublisherDetailEntity, not a nested class of the same name like
         * the other response classes declare.
         */
        private PublisherDetailEntity publisherDetail;
        private RewardDetailBean rewardDetail;

        public int getBidStatus()
        {
            return bidStatus;
        }

        public void setBidStatus(int bidStatus)
        {
            this.bidStatus = bidStatus;
        }

        public RewardDetailBean getRewardDetail()
        {
            return rewardDetail;
        }

        public void setRewardDetail(RewardDetailBean rewardDetail)
        {
            this.rewardDetail = rewardDetail;
        }

        public PublisherDetailEntity getPublisherDetail()
        {
            return publisherDetail;
        }

        public void setPublisherDetail(PublisherDetailEntity publisherDetail)
        {
            this.publisherDetail = publisherDetail;
        }


        /**
         * Groups the reward fields apart from the publisher. Each int or long starts at 0 and each
         * String at null until its setter runs.
         */
        public static class RewardDetailBean
        {
            private boolean isBid;
            private int bidStatus;
            private int rewardStatus;
            /**
             * rewardCredits and rewardFee are separate ints; no sum or relation between them is
             * computed here.
             */
            private int rewardCredits;
            private int rewardFee;

            public boolean isIsBid()
            {
                return isBid;
            }

            public void setIsBid(boolean isBid)
            {
                this.isBid = isBid;
            }

            public int getBidStatus()
            {
                return bidStatus;
            }

            public void setBidStatus(int bidStatus)
            {
                this.bidStatus = bidStatus;
            }

            public int getRewardStatus()
            {
                return rewardStatus;
            }

            public void setRewardStatus(int rewardStatus)
            {
                this.rewardStatus = rewardStatus;
            }

            public int getRewardCredits()
            {
                return rewardCredits;
            }

            public void setRewardCredits(int rewardCredits)
            {
                this.rewardCredits = rewardCredits;
            }

            public int getRewardFee()
            {
                return rewardFee;
            }

            public void setRewardFee(int rewardFee)
            {
                this.rewardFee = rewardFee;
            }

            /**
             * Held as a long, not a date object. Its unit is set by whoever fills it, not here.
             */
            private long expireDate;
            /**
             * An int here, while the other reward holders in this package keep cityId as a long,
             * so copying from them needs a narrowing cast.
             */
            private int cityId;
            private long rewardId;
            /**
             * A String here, whereas PublisherDetailEntity keeps phoneNumber as a long, so moving
             * a number between the two needs an explicit conversion.
             */
            private String phoneNumber;
            private String rewardNeed;
            private String rewardTitle;
            private int rewardType;

            public long getExpireDate()
            {
                return expireDate;
            }

            public void setExpireDate(long expireDate)
            {
                this.expireDate = expireDate;
            }

            public int getRewardType()
            {
                return rewardType;
            }

            public void setRewardType(int rewardType)
            {
                this.rewardType = rewardType;
            }

            public int getCityId()
            {
                return cityId;
            }

            public void setCityId(int cityId)
            {
                this.cityId = cityId;
            }

            public long getRewardId()
            {
                return rewardId;
            }

            public void setRewardId(long rewardId)
            {
                this.rewardId = rewardId;
            }

            public String getPhoneNumber()
            {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber)
            {
                this.phoneNumber = phoneNumber;
            }

            public String getRewardNeed()
            {
                return rewardNeed;
            }

            public void setRewardNeed(String rewardNeed)
            {
                this.rewardNeed = rewardNeed;
            }

            public String getRewardTitle()
            {
                return rewardTitle;
            }

            public void setRewardTitle(String rewardTitle)
            {
                this.rewardTitle = rewardTitle;
            }
        }
    }
}
