package app.velnezo.com.newentity;

public class IconFileEntity {
    private String msg;
    private String url;

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
