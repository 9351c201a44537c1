package app.velnezo.com.enterprise.newrequest;

/**
 * Sent encrypted to apis/job/getJobDetail.
 */
public class GetJobDetailReq {

    private String authToken;
    private String device;
    private int jobId;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }
}
