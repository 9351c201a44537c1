/*
 * Gathers ids and options for several kinds of request in one object: a job, a user, a reward and
 * its candidate, an appointment, an apply status and operate type, a subscribe time and address, a
 * list of user ids, and a paging window. Nothing here links the fields together or checks them.
 * Fields left unset keep Java defaults, 0 for numbers and null for references and the array.
 */
package app.velnezo.com.request;

public class GetCompanyReq {
    private String authToken;
    private long jobId;

	// 开始的位置
	private int startIndex;
	// 需要的数量
	private int requestSize;
	private long userId;
	private long subscribeTime;
	private int applyStatus;
	private String subscribeAddress;
	/**
	 * rewardId and rewardCandidateId share one declaration but are separate long fields, each with
	 * its own getter and setter.
	 */
	private long rewardId, rewardCandidateId;
	private int operateType;
	private long appointmentId;
	/**
	 * Held by reference: setUserIds stores the caller's array and getUserIds returns that same
	 * array, so later edits to it by either side show through.
	 */
	private String[] userIds;
	private String device;

	public String[] getUserIds() {
		return userIds;
	}

	public void setUserIds(String[] userIds) {
		this.userIds = userIds;
	}

	public long getAppointmentId() {
		return appointmentId;
	}

	public void setAppointmentId(long appointmentId) {
		this.appointmentId = appointmentId;
	}

	public int getOperateType() {
		return operateType;
	}

	public void setOperateType(int operateType) {
		this.operateType = operateType;
	}

	public int getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(int applyStatus) {
		this.applyStatus = applyStatus;
	}

	public long getRewardCandidateId() {
		return rewardCandidateId;
	}

	public void setRewardCandidateId(long rewardCandidateId) {
		this.rewardCandidateId = rewardCandidateId;
	}

	public long getRewardId() {
		return rewardId;
	}

	public void setRewardId(long rewardId) {
		this.rewardId = rewardId;
	}

	public long getSubscribeTime() {
		return subscribeTime;
	}

	public void setSubscribeTime(long subscribeTime) {
		this.subscribeTime = subscribeTime;
	}

	public String getSubscribeAddress() {
		return subscribeAddress;
	}

	public void setSubscribeAddress(String subscribeAddress) {
		this.subscribeAddress = subscribeAddress;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getJobId() {
		return jobId;
	}

	public void setJobId(long jobId) {
		this.jobId = jobId;
	}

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
}
