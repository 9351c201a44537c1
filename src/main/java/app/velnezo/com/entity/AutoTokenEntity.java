package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/compres/sendCode.
 */
public class AutoTokenEntity {
    private boolean isSuccess;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
