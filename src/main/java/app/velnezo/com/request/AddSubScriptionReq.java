package app.velnezo.com.request;

import java.io.Serializable;

/**
 * Serializable subscription filter. All numeric filters are primitives, so an unset filter reads
 * as 0.
 */
public class AddSubScriptionReq implements Serializable {
   
    private int jobType;
    private int industry;
    private long cityId;
    private int financing;
    private int salary;
    private String authToken;
    private String device;
	/**
	 * isDefault is an int flag, not a boolean. No range check is made on it here.
	 */
	private int isDefault;
	/**
	 * subscriptionId stays 0 until set.
	 */
	private long subscriptionId;

	public int getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	public long getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(long subscriptionId) {
		this.subscriptionId = subscriptionId;
	}
	/**
	 * @return the authToken
	 */
	public String getAuthToken() {
		return authToken;
	}
	/**
	 * @param authToken the authToken to set
	 */
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
	/**
	 * @return the jobType
	 */
	public int getJobType() {
		return jobType;
	}
	/**
	 * @param jobType the jobType to set
	 */
	public void setJobType(int jobType) {
		this.jobType = jobType;
	}
	/**
	 * @return the industry
	 */
	public int getIndustry() {
		return industry;
	}
	/**
	 * @param industry the industry to set
	 */
	public void setIndustry(int industry) {
		this.industry = industry;
	}
	/**
	 * @return the cityId
	 */
	public long getCityId() {
		return cityId;
	}
	/**
	 * @param cityId the cityId to set
	 */
	public void setCityId(long cityId) {
		this.cityId = cityId;
	}
	/**
	 * @return the financing
	 */
	public int getFinancing() {
		return financing;
	}
	/**
	 * @param financing the financing to set
	 */
	public void setFinancing(int financing) {
		this.financing = financing;
	}
	/**
	 * @return the salary
	 */
	public int getSalary() {
		return salary;
	}
	/**
	 * @param salary the salary to set
	 */
	public void setSalary(int salary) {
		this.salary = salary;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}
}
