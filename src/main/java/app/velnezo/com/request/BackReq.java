/*
 * Bundles many independent, optional fields in one object: text content, title, multimedia and
 * remark; service and screen type codes; a personal-screen id, reward fee and expiry in days;
 * option and report ids; complaint text and tags; and a paging window. No field depends on another
 * and nothing is checked. Fields left unset keep Java defaults, 0 for numbers and null for
 * references.
 */
package app.velnezo.com.request;

public class BackReq {

    private String multimedia;
    private String authToken;
    private String content;
    /**
     * serivceType and serivceTypeOption keep this spelling in their accessors, so callers must use
     * getSerivceType, setSerivceTypeOption and so on exactly as written.
     */
    private int serivceType;
    private String title;
    private int personalScreenType;
	/**
	 * A long id, left at 0 when never set.
	 */
	private long personalScreenId;
	private int rewardFee;
	private int serivceTypeOption;
	private int expireDays;

	// 反馈意见id
	private long optionId;
	// 投诉
	private String complaintContent;
	// 热门标签
	private String tags;
	private long reportId;
	private String device;

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public long getPersonalScreenId() {
		return personalScreenId;
	}

	public void setPersonalScreenId(long personalScreenId) {
		this.personalScreenId = personalScreenId;
	}

	public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getMultimedia() {
        return multimedia;
    }

    public void setMultimedia(String multimedia) {
        this.multimedia = multimedia;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSerivceType() {
        return serivceType;
    }

    public void setSerivceType(int serivceType) {
        this.serivceType = serivceType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPersonalScreenType() {
        return personalScreenType;
    }

    public void setPersonalScreenType(int personalScreenType) {
        this.personalScreenType = personalScreenType;
    }


    /**
     * remark, startIndex and requestSize are declared below some methods but are ordinary instance
     * fields like the rest.
     */
    private String remark;
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

	public int getRewardFee() {
		return rewardFee;
	}

	public void setRewardFee(int rewardFee) {
		this.rewardFee = rewardFee;
	}

	public int getSerivceTypeOption() {
		return serivceTypeOption;
	}

	public void setSerivceTypeOption(int serivceTypeOption) {
		this.serivceTypeOption = serivceTypeOption;
	}

	public int getExpireDays() {
		return expireDays;
	}

	public void setExpireDays(int expireDays) {
		this.expireDays = expireDays;
	}

	public long getOptionId() {
		return optionId;
	}

	public void setOptionId(long optionId) {
		this.optionId = optionId;
	}

	public String getComplaintContent() {
		return complaintContent;
	}

	public void setComplaintContent(String complaintContent) {
		this.complaintContent = complaintContent;
	}

	/**
	 * Backed by the field tags, so bean-style tools see a property named tag while anything
	 * mapping by field name sees tags.
	 */
	public String getTag() {
		return tags;
	}

	public void setTag(String tag) {
		this.tags = tag;
	}

	public long getReportId() {
		return reportId;
	}

	public void setReportId(long reportId) {
		this.reportId = reportId;
	}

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
}
