/*
 * Collects the fields describing one reward posting: title, type code, contact phone, city, expiry
 * value, fee, a free-text need and an id, plus the caller's token and device. Setters store values
 * exactly as given and getters return them unchanged.
 */
package app.velnezo.com.request;

public class OfferRewardReq {
	private String authToken;
	private String rewardTitle;
	private int rewardType;
	private String phoneNumber;
	private long cityId;
	/**
	 * Stored as a raw long with no unit conversion and no check against the current time.
	 */
	private long expireDate;
	// 悬赏费用
	private int rewardFee;
	private String rewardNeed;
	private String device;
	/**
	 * A long left at 0 when never set; setRewardId is its only writer.
	 */
	private long rewardId;

	public long getRewardId() {
		return rewardId;
	}

	public void setRewardId(long rewardId) {
		this.rewardId = rewardId;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public void setRewardTitle(String rewardTitle) {
		this.rewardTitle = rewardTitle;
	}

	public void setRewardType(int rewardType) {
		this.rewardType = rewardType;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getAuthToken() {
		return authToken;
	}

	public String getRewardTitle() {
		return rewardTitle;
	}

	public int getRewardType() {
		return rewardType;
	}

	public long getCityId() {
		return cityId;
	}

	public long getExpireDate() {
		return expireDate;
	}

	public int getRewardFee() {
		return rewardFee;
	}

	public String getRewardNeed() {
		return rewardNeed;
	}

	public String getDevice() {
		return device;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	public void setExpireDate(long expireDate) {
		this.expireDate = expireDate;
	}

	public void setRewardFee(int rewardFee) {
		this.rewardFee = rewardFee;
	}

	public void setRewardNeed(String rewardNeed) {
		this.rewardNeed = rewardNeed;
	}

	public void setDevice(String device) {
		this.device = device;
	}
}
