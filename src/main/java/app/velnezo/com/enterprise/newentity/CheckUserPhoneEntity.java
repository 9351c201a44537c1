package app.velnezo.com.enterprise.newentity;

public class CheckUserPhoneEntity {
    private boolean isSuccess;

    public boolean getIsSuccess() {
        return isSuccess;
    }
}
