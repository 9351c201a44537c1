package app.velnezo.com.enterprise.newentity;

public class CheckCompanyExistsEntity {
    private boolean isSuccess;
    private ResponseDataBean responseData;

    public boolean isIsSuccess() {
        return isSuccess;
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
