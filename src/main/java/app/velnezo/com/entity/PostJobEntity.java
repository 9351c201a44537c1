package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/jobs/publishJob.
 */
public class PostJobEntity {
    private boolean isSuccess;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
