/*
 * Models a list response whose entries each tie a rewardCandidateId to three nested holders:
 * candidate user fields, reward fields and introducer user fields. The holder named
 * publisherDetail carries reward data such as rewardId, rewardTitle, bidStatus and expireDate, not
 * user data. It matches RewardDetailBean in GetRewardBidEntity field for field, except that cityId
 * is a long here. The candidate and introducer holders share credits, userId, reputationValue,
 * nickname and avatorUrl, but they are separate classes, so one cannot be assigned to the other.
 */
package app.velnezo.com.entity;

import java.util.List;

public class InvitateTanlentEntity
{

    /**
     * False by default, so an unfilled response reads as failed.
     */
    private boolean isSuccess;
    private String message;
    /**
     * Null until set, so callers iterating the entries need a null check.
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
     * Ties the three holders together. Each of the three references stays null until its setter
     * runs, so a chain such as getCandidateDetail().getNickname() must check for null first.
     */
    public static class ResponseDataBean
    {
        private CandidateDetailBean candidateDetail;
        /**
         * A long kept apart from candidateDetail's userId; nothing here derives one from the
         * other.
         */
        private long rewardCandidateId;
        private PublisherDetailBean publisherDetail;
        private IntroducerDetailBean introducerDetail;

        public long getRewardCandidateId()
        {
            return rewardCandidateId;
        }

        public void setRewardCandidateId(long rewardCandidateId)
        {
            this.rewardCandidateId = rewardCandidateId;
        }

        public CandidateDetailBean getCandidateDetail()
        {
            return candidateDetail;
        }

        public void setCandidateDetail(CandidateDetailBean candidateDetail)
        {
            this.candidateDetail = candidateDetail;
        }

        public PublisherDetailBean getPublisherDetail()
        {
            return publisherDetail;
        }

        public void setPublisherDetail(PublisherDetailBean publisherDetail)
        {
            this.publisherDetail = publisherDetail;
        }

        public IntroducerDetailBean getIntroducerDetail()
        {
            return introducerDetail;
        }

        public void setIntroducerDetail(IntroducerDetailBean introducerDetail)
        {
            this.introducerDetail = introducerDetail;
        }

        /**
         * Holds candidate user fields. Besides the fields shared with the introducer holder, it
         * carries sex, tags, recommendDate and applyStatus.
         */
        public static class CandidateDetailBean
        {
            private int credits;
            /**
             * An int, unlike the long expireDate fields nearby, so its value is capped at
             * 2,147,483,647.
             */
            private int recommendDate;
            /**
             * An int code with no mapping defined here. Because 0 is also the unset default, an
             * unset value and a stored 0 look alike.
             */
            private int sex;
            /**
             * A single String rather than a list, so any splitting into separate tags is left to
             * whoever reads the value.
             */
            private String tags;
            private long userId;
            /**
             * Stored as a plain int with no check on allowed values, and 0 is both a possible
             * value and the unset default.
             */
            private int applyStatus;
            /**
             * A double, so fractional reputation values keep their fraction.
             */
            private double reputationValue;
            /**
             * nickname and avatorUrl start as null, so display code must handle both.
             */
            private String nickname;
            private String avatorUrl;

            public int getSex()
            {
                return sex;
            }

            public void setSex(int sex)
            {
                this.sex = sex;
            }

            public int getRecommendDate()
            {
                return recommendDate;
            }

            public void setRecommendDate(int recommendDate)
            {
                this.recommendDate = recommendDate;
            }

            public int getCredits()
            {
                return credits;
            }

            public void setCredits(int credits)
            {
                this.credits = credits;
            }

            public int getApplyStatus()
            {
                return applyStatus;
            }

            public void setApplyStatus(int applyStatus)
            {
                this.applyStatus = applyStatus;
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

            public String getTags()
            {
                return tags;
            }

            public void setTags(String tags)
            {
                this.tags = tags;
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
         * Its fields start at Java defaults (false, 0, null). No setter validates, so statuses and
         * amounts are stored exactly as passed, negatives included.
         */
        public static class PublisherDetailBean
        {
            private int bidStatus;
            /**
             * A long here, so assigning it to GetRewardBidEntity's int cityId needs a cast, which
             * drops any bits above the int range.
             */
            private long cityId;
            private long expireDate;
            /**
             * isBid and bidStatus are independent fields; setting one does not update the other.
             */
            private boolean isBid;
            /**
             * A String, while IntroducerDetailBean in the same entry keeps phoneNumber as a long,
             * so comparing the two needs a conversion.
             */
            private String phoneNumber;
            private int rewardCredits;
            private int rewardFee;
            /**
             * A long separate from rewardCandidateId in the enclosing entry; nothing here relates
             * the two.
             */
            private long rewardId;
            private String rewardNeed;
            private int rewardStatus;
            private String rewardTitle;
            private int rewardType;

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

            public long getCityId()
            {
                return cityId;
            }

            public void setCityId(long cityId)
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

        /**
         * Has the same six fields and types as the package-level PublisherDetailEntity, but it is
         * a distinct class, so values must be copied field by field to move between them.
         */
        public static class IntroducerDetailBean
        {
            private String avatorUrl;
            private int credits;
            private String nickname;
            private long phoneNumber;
            /**
             * A double, the same type as the candidate's reputationValue, so the two can be
             * compared directly.
             */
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
    }
}
