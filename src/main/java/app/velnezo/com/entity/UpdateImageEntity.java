package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/apprenticeship/applyApprenticeship, apis/jobs/applyJob, apis/jobs/deleteUserJobSubscription and others.
 */
public class UpdateImageEntity {
    private boolean isSuccess;
    private String message;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
