package app.velnezo.com.enterprise.newentity;

public class GetWalletEntity {
    private boolean isSuccess;
    private String message;
    private ResponseDataBean responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private float avail;
        private float total;

        public float getAvail() {
            return avail;
        }

        public float getTotal() {
            return total;
        }
    }
}
