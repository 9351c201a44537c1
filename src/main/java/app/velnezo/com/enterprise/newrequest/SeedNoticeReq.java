package app.velnezo.com.enterprise.newrequest;

/**
 * Interview notice, sent encrypted to apis/job/seedNotice.
 */
public class SeedNoticeReq {

    private String authToken;
    private String device;
    private int applyId;
    private String address;
    // Unix seconds.
    private int interviewTime;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getInterviewTime() {
        return interviewTime;
    }

    public void setInterviewTime(int interviewTime) {
        this.interviewTime = interviewTime;
    }
}
