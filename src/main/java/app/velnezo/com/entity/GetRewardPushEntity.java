/*
 * Models a reward list response that can travel through Java serialization, since the envelope and
 * every nested type implement Serializable. Each entry pairs a publisher holder and a reward
 * holder, both declared inside the entry class, and the reward holder exposes getters only. Unlike
 * the bid response, message is typed Object, so readers must check its runtime type before
 * treating it as text.
 */
package app.velnezo.com.entity;

import java.io.Serializable;
import java.util.List;

public class GetRewardPushEntity implements Serializable
{

    /**
     * Read by both isIsSuccess and isSuccess, which return this same field, so either name gives
     * the same answer.
     */
    private boolean isSuccess;
    /**
     * Any object may be stored here. For Java serialization of the envelope to succeed, the object
     * must itself be serializable; otherwise writing fails with NotSerializableException.
     */
    private Object message;
    private List<ResponseDataEntity> responseData;

    public boolean isIsSuccess()
    {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess)
    {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess()
    {
        return isSuccess;
    }

    public List<ResponseDataEntity> getResponseData()
    {
        return responseData;
    }

    public void setResponseData(List<ResponseDataEntity> responseData)
    {
        this.responseData = responseData;
    }

    public Object getMessage()
    {
        return message;
    }

    public void setMessage(Object message)
    {
        this.message = message;
    }

    public static class ResponseDataEntity implements Serializable
    {
        /**
         * Inside ResponseDataEntity, the simple name PublisherDetailEntity resolves to the nested
         * class below, not to the package-level class of the same name, so the two are not
         * interchangeable.
         */
        private PublisherDetailEntity publisherDetail;
        private RewardDetailEntity rewardDetail;

        public RewardDetailEntity getRewardDetail()
        {
            return rewardDetail;
        }

        public void setRewardDetail(RewardDetailEntity rewardDetail)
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

        public static class PublisherDetailEntity implements Serializable
        {
            private String avatorUrl;
            private int credits;
            private String nickname;
            /**
             * A long, so a value copied in from a String phone number must first be parsed as
             * digits.
             */
            private long phoneNumber;
            private double reputationValue;
            private long userId;

            public int getCredits()
            {
                return credits;
            }

            public void setCredits(int credits)
            {
                this.credits = credits;
            }

            public long getPhoneNumber()
            {
                return phoneNumber;
            }

            public void setPhoneNumber(long phoneNumber)
            {
                this.phoneNumber = phoneNumber;
            }

            public long getUserId()
            {
                return userId;
            }

            public void setUserId(long userId)
            {
                this.userId = userId;
            }

            public double getReputationValue()
            {
                return reputationValue;
            }

            public void setReputationValue(double reputationValue)
            {
                this.reputationValue = reputationValue;
            }

            public String getNickname()
            {
                return nickname;
            }

            public void setNickname(String nickname)
            {
                this.nickname = nickname;
            }

            public String getAvatorUrl()
            {
                return avatorUrl;
            }

            public void setAvatorUrl(String avatorUrl)
            {
                this.avatorUrl = avatorUrl;
            }
        }

        /**
         * Exposes getters only, so code outside the class cannot assign these fields through
         * methods. A freshly built instance reads 0 for every number and null for both Strings.
         */
        public static class RewardDetailEntity implements Serializable
        {
            /**
             * Kept as a long, which matches the other holders except GetRewardBidEntity's reward
             * detail, where cityId is an int.
             */
            private long cityId;
            private long expireDate;
            private int rewardCredits;
            private int rewardFee;
            private long rewardId;
            private String rewardNeed;
            private String rewardTitle;

            public int getRewardFee()
            {
                return rewardFee;
            }

            public int getRewardCredits()
            {
                return rewardCredits;
            }

            public long getExpireDate()
            {
                return expireDate;
            }

            public long getCityId()
            {
                return cityId;
            }

            public long getRewardId()
            {
                return rewardId;
            }

            public String getRewardTitle()
            {
                return rewardTitle;
            }

            public String getRewardNeed()
            {
                return rewardNeed;
            }
        }
    }
}
