package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/apprenticeship/operateApprenticeApplication, apis/backcheck/sendBackCheckFile.
 */
public class BaseEntity {
    private boolean isSuccess;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
