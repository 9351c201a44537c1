package app.velnezo.com.enterprise.newentity;

public class UpdateWechatEntity {
    private boolean isSuccess;
    private String message;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
