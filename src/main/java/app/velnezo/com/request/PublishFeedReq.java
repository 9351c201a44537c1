package app.velnezo.com.request;

import java.util.List;

/**
 * New feed entry (publishFeed), sent encrypted.
 */
public class PublishFeedReq {

    private String authToken;
    private String device;
    private String content;
    private List<Multimedia> multimedia;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMultimedia(List<Multimedia> multimedia) {
        this.multimedia = multimedia;
    }

    public static class Multimedia {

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
}
