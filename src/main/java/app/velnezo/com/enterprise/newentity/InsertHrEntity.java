package app.velnezo.com.enterprise.newentity;

public class InsertHrEntity {
    private boolean isSuccess;
    private String message;
    private ResponseDataBean responseData;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private int companyId;

        public int getCompanyId() {
            return companyId;
        }
    }
}
