/*
 * Holds a token, device string, a feed id and a gift id, with the example values in the comment
 * below showing their form.
 */
package app.velnezo.com.request;

public class GiveGiftReq {

	/**
	 * authToken : xxx
	 * feedId : 3
	 * giftId : 1
	 */

	private String authToken;
	private long feedId;
	/**
	 * giftId is an int while feedId is a long; both read as 0 when never set.
	 */
	private int giftId;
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

	public int getGiftId() {
		return giftId;
	}

	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}
}
