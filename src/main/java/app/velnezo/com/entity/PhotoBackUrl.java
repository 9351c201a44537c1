package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/compres/uploadImage.
 */
public class PhotoBackUrl {
    private ResponseDataBean responseData;
    private String message;
    private String imageUrl;
    private boolean isSuccess;

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public static class ResponseDataBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
