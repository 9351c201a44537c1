/*
 * Carries the result of an add-subscription call: a success flag, a message, and a payload holding
 * the new subscription's id. Every accessor reads or overwrites one field, with no checks.
 */
package app.velnezo.com.entity;

public class AddSubScriptionEntity
{

    private boolean isSuccess;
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

    public static class ResponseDataEntity
    {
        /**
         * Stays 0 until setSubscriptionId runs, so an unset id reads the same as a stored 0.
         */
        private long subscriptionId;

        public long getSubscriptionId()
        {
            return subscriptionId;
        }

        public void setSubscriptionId(long subscriptionId)
        {
            this.subscriptionId = subscriptionId;
        }
    }
}
