/*
 * Holds a token, device string and one avatorUrl string, passed through plain getters and setters.
 */
package app.velnezo.com.request;

public class UpdateImageReq {

	/**
	 * authToken : xxx
	 * avatorUrl : xxx
	 */

	private String authToken;
	/**
	 * Stored exactly as given; null or empty values are not rejected.
	 */
	private String avatorUrl;
	private String device;

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public String getAvatorUrl() {
		return avatorUrl;
	}

	public void setAvatorUrl(String avatorUrl) {
		this.avatorUrl = avatorUrl;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}
}
