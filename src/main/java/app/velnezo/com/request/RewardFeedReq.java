/*
 * Holds a token, device string, a feed id and an int amount, shown with example values in the
 * comment below.
 */
package app.velnezo.com.request;

public class RewardFeedReq {
	/**
	 * authToken : xxx
	 * feedId : 3
	 * amount : 400
	 */

	private String authToken;
	private long feedId;
	/**
	 * Stored as given with no sign or range check, so a negative amount is kept as is.
	 */
	private int amount;
	private String device;

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public long getFeedId() {
		return feedId;
	}

	public void setFeedId(long feedId) {
		this.feedId = feedId;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}
}
