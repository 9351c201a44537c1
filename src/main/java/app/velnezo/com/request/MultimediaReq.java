package app.velnezo.com.request;

/**
 * One attachment of a background-check post; a list of these is sent as JSON text.
 */
public class MultimediaReq {

    private String url;
    // 1 image, 2 audio.
    private int type;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }
}
