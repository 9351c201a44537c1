package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/users/updateNickname, apis/users/updateUserEducation, apis/users/updateUserExperience.
 */
public class UpdateNameEntity {
    private String message;
    private boolean isSuccess;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
