package app.velnezo.com.enterprise.newrequest;

/**
 * Paged applicants of one job, sent encrypted to apis/job/getJobApply.
 */
public class GetJobApplyReq {

    private String authToken;
    private String device;
    private int jobId;
    private int startIndex;
    private int requestSize;
    private int type;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setRequestSize(int requestSize) {
        this.requestSize = requestSize;
    }

    public void setType(int type) {
        this.type = type;
    }
}
