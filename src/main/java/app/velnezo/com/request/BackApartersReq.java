/*
 * Holds a token, device string, participants text and a personal-screen id, plus a start position
 * and count for asking for one slice of a list.
 */
package app.velnezo.com.request;

public class BackApartersReq {


    private String authToken;
    private String participants;

	/**
	 * The field is spelled personalscreenId while its accessors use PersonalScreenId, so anything
	 * mapping by field name sees a different key than bean-style accessors expose.
	 */
	private long personalscreenId;

	private String device;
	// 开始的位置
	private int startIndex;
	// 需要的数量
	private int requestSize;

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

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}
	public long getPersonalScreenId() {
		return personalscreenId;
	}

	public void setPersonalScreenId(long personalScreenId) {
		this.personalscreenId = personalScreenId;
	}

	public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getParticipants() {
        return participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }

}
