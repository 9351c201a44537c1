/*
 * Carries a token, device string, city id and a start position and count for one slice of a list,
 * through plain getters and setters.
 */
package app.velnezo.com.request;

public class JobMoveReq {
    private String authToken;
    /**
     * A primitive long, so a city that was never set reads as 0 rather than null.
     */
    private long cityId;

	// 开始的位置
	private int startIndex;
	// 需要的数量
	private int requestSize;
	private String device;


    public String getAuthToken() {
        return authToken;
    }

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }


	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getRequestSize() {
		return requestSize;
	}

	public void setRequestSize(int requestSize) {
		this.requestSize = requestSize;
	}
}
