package app.velnezo.com.enterprise.newentity;

public class HRsDocEntity {
    private boolean isSuccess;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
