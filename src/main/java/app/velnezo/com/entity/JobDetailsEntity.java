/*
 * Models a job-detail response that can pass through Java serialization: a success flag, a
 * message, and a payload with an applied flag, a job detail object and a nested publisher holder.
 * Accessors only assign and return references. The payload's fields are declared after its
 * accessors, which Java allows because field order does not affect access.
 */
package app.velnezo.com.entity;

import java.io.Serializable;

public class JobDetailsEntity implements Serializable
{


    /**
     * "isSuccess"字段, 表示该查询接口是否调用成功(true和false)
     */
    private boolean isSuccess;
    /**
     * Null until set, so calling getResponseData().isIsApplied() on an unfilled response throws
     * NullPointerException.
     */
    private ResponseDataEntity responseData;
    private String message;

    public boolean isIsSuccess()
    {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess)
    {
        this.isSuccess = isSuccess;
    }

    public ResponseDataEntity getResponseData()
    {
        return responseData;
    }

    public void setResponseData(ResponseDataEntity responseData)
    {
        this.responseData = responseData;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * Serializable along with the envelope. For writing to succeed, the jobDetail object it holds
     * must be serializable too; otherwise NotSerializableException is thrown.
     */
    public static class ResponseDataEntity implements Serializable
    {
        /**
         * "isApplied"字段, 表示该职位是否申请过
         */
        private boolean isApplied;

        /**
         * Returns false until setIsApplied(true) is called, so an unset flag reads as not applied.
         */
        public boolean isIsApplied()
        {
            return isApplied;
        }

        public void setIsApplied(boolean isApplied)
        {
            this.isApplied = isApplied;
        }

        public JobDetailEntity getJobDetail()
        {
            return jobDetail;
        }

        public void setJobDetail(JobDetailEntity jobDetail)
        {
            this.jobDetail = jobDetail;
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
         * "jobDetail"字段,岗位详情信息
         */
        private JobDetailEntity jobDetail;

        /**
         * "publisherDetail"字段,发布该职位的人事信息
         */
        private PublisherDetailEntity publisherDetail;

        /**
         * Here the simple name resolves to this nested class, not the package-level
         * PublisherDetailEntity. The two declare the same six fields, but values must be copied
         * field by field to move between them.
         */
        public static class PublisherDetailEntity implements Serializable
        {
            /**
             * Starts at 0, which cannot be told apart from a credits value set to 0.
             */
            private int credits;
            private long phoneNumber;
            private long userId;
            private double reputationValue;
            private String nickname;
            private String avatorUrl;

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
