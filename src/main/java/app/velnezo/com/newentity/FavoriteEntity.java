package app.velnezo.com.newentity;

public class FavoriteEntity {
    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }
}
