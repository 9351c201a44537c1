package app.velnezo.com.enterprise.newentity;

public class ChangePasswordEntity {
}
