/*
 * Holds the same token, operateType and appointmentId fields that GetCompanyReq has, in a smaller
 * object that adds only a device string.
 */
package app.velnezo.com.request;

public class InvitationReq {
    private String authToken;
    private int operateType;
	/**
	 * A long id, 0 when never set; operateType likewise reads as 0 when unset.
	 */
	private long appointmentId;
	private String device;





    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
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

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}
}
