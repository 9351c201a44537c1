/*
 * Carries only a token, a device string and a paging window given as a start position and a count,
 * with no other ids or filters.
 */
package app.velnezo.com.request;

public class GetRewardPushReq {
	 private String authToken;
	// 开始的位置
	private int startIndex;
	// 需要的数量
	private int requestSize;
	private String device;

	public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public void setRequestSize(int requestSize) {
		this.requestSize = requestSize;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}
}
