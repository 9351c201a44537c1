package app.velnezo.com.enterprise.newentity;

public class CommentUserEntity {
    private boolean isSuccess;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
