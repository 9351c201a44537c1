/*
 * Models a list of subscriptions. Each entry holds an id plus city, job type, default flag,
 * salary, financing and industry values stored as numbers. Only the entry class implements
 * Serializable, so single entries can be written on their own, while the envelope cannot pass
 * through Java serialization. Both classes override toString to print every field.
 */
package app.velnezo.com.entity;

import java.io.Serializable;
import java.util.List;

public class MySubcribeEntity
{
    private boolean isSuccess;
    private String message;
    private List<ResponseDataEntity> responseData;

    /**
     * Unlike the other responses in this package, the getter is named isSuccess rather than
     * isIsSuccess, while the setter is still setIsSuccess.
     */
    public boolean isSuccess()
    {
        return isSuccess;
    }

    public void setIsSuccess(boolean success)
    {
        isSuccess = success;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public List<ResponseDataEntity> getResponseData()
    {
        return responseData;
    }

    public void setResponseData(List<ResponseDataEntity> responseData)
    {
        this.responseData = responseData;
    }

    @Override
    public String toString()
    {
        // Concatenating the list calls the list's toString, which calls each entry's toString. For
        // example, one entry with subscriptionId 5 and cityId 1 prints inside
        // responseData=[ResponseDataEntity{subscriptionId=5, cityId=1, ...}], and a null list
        // prints as responseData=null.
        return "UserAddCompanyRec{" + "isSuccess=" + isSuccess + ", message=" + message + ", responseData=" + responseData + '}';
    }

    public static class ResponseDataEntity implements Serializable
    {
        private long subscriptionId;
        private long cityId;
        private int jobType;
        /**
         * An int rather than a boolean, and no value is checked, so any number may be stored.
         */
        private int isDefault;
        private int salary;
        private int financing;
        private int industry;


        public long getSubscriptionId()
        {
            return subscriptionId;
        }

        public void setSubscriptionId(long subscriptionId)
        {
            this.subscriptionId = subscriptionId;
        }

        public long getCityId()
        {
            return cityId;
        }

        public void setCityId(long cityId)
        {
            this.cityId = cityId;
        }

        public int getJobType()
        {
            return jobType;
        }

        public void setJobType(int jobType)
        {
            this.jobType = jobType;
        }

        public int getIsDefault()
        {
            return isDefault;
        }

        public void setIsDefault(int isDefault)
        {
            this.isDefault = isDefault;
        }

        public int getSalary()
        {
            return salary;
        }

        public void setSalary(int salary)
        {
            this.salary = salary;
        }

        public int getFinancing()
        {
            return financing;
        }

        public void setFinancing(int financing)
        {
            this.financing = financing;
        }

        public int getIndustry()
        {
            return industry;
        }

        public void setIndustry(int industry)
        {
            this.industry = industry;
        }

        @Override
        public String toString()
        {
            // Prints each field as a plain number, so codes appear raw (for example salary=3)
            // rather than as any label.
            return "ResponseDataEntity{" + "subscriptionId=" + subscriptionId + ", cityId=" + cityId + ", jobType=" + jobType + ", isDefault=" + isDefault + ", salary=" + salary + ", financing=" + financing + ", industry=" + industry + '}';
        }
    }


}
