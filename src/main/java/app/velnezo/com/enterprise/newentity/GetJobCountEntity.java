package app.velnezo.com.enterprise.newentity;

public class GetJobCountEntity {
    private boolean isSuccess;
    private ResponseDataBean responseData;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private int num;

        public int getNum() {
            return num;
        }
    }
}
