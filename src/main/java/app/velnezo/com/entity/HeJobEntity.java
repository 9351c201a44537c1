package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/jobs/getUserPublishedJobs.
 */
public class HeJobEntity {
    private boolean isSuccess;
    private List<JobDetailEntity> responseData;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<JobDetailEntity> getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }
}
