package app.velnezo.com.enterprise.newrequest;

/**
 * Sent encrypted to apis/job/republishJob and apis/job/refreshJob.
 */
public class OperateJobReq {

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
