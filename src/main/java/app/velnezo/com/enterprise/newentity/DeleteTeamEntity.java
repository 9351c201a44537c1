package app.velnezo.com.enterprise.newentity;

public class DeleteTeamEntity {
    private boolean isSuccess;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
