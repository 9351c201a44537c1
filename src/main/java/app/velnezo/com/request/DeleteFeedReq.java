/*
 * Carries the token, device string and numeric feed id for a single feed item.
 */
package app.velnezo.com.request;

public class DeleteFeedReq {
	/**
	 * authToken : xxx
	 * feedId : 3
	 */
	private String authToken;
	private String device;
	/**
	 * A long id that reads as 0 when never set.
	 */
	private long feedId;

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

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}
}
