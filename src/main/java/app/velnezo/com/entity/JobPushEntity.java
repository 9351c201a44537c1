package app.velnezo.com.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Parsed from the decrypted reply of apis/jobs/getRecommendJobs.
 */
public class JobPushEntity implements Serializable {
    private List<JobDetailEntity> responseData;
    private boolean isSuccess;

    public List<JobDetailEntity> getResponseData() {
        return responseData;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }
}
