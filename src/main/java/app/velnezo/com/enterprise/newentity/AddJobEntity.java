package app.velnezo.com.enterprise.newentity;

public class AddJobEntity {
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
        private int jobId;

        public int getJobId() {
            return jobId;
        }
    }
}
