/*
 * Holds a token, device string and one title string, passed through plain getters and setters.
 */
package app.velnezo.com.request;

public class UpdateTitleReq {
    private String authToken;
    /**
     * Stored exactly as given; null or empty values are not rejected.
     */
    private String title;
	private String device;

	public String getAuthToken() {
        return authToken;
    }

    public String getTitle() {
        return title;
    }

	public String getDevice() {
		return device;
	}

	public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setTitle(String title) {
        this.title = title;
    }

	public void setDevice(String device) {
		this.device = device;
	}
}
