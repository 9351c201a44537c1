/*
 * Carries a response with a success flag, a message and a payload holding one int jobFunds value;
 * accessors store and return the fields as given.
 */
package app.velnezo.com.entity;

public class JobFundsEntity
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
         * An int, so it holds whole numbers up to 2,147,483,647, and it reads 0 both when unset
         * and when set to 0.
         */
        private int jobFunds;

        public int getJobFunds()
        {
            return jobFunds;
        }

        public void setJobFunds(int jobFunds)
        {
            this.jobFunds = jobFunds;
        }
    }
}
