package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/users/updateTitle.
 */
public class UpdateTitleEntity {
    private String message;
    private boolean isSuccess;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
