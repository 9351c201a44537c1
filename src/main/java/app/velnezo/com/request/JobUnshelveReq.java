package app.velnezo.com.request;

/**
 * Takes a job (jobId) or a reward (rewardId) off the shelf, sent encrypted.
 */
public class JobUnshelveReq {

    private String authToken;
    private String device;
    private long jobId;
    private long rewardId;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public void setRewardId(long rewardId) {
        this.rewardId = rewardId;
    }
}
