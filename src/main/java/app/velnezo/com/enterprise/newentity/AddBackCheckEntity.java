package app.velnezo.com.enterprise.newentity;

public class AddBackCheckEntity {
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
        private int bcId;

        public int getBcId() {
            return bcId;
        }
    }
}
