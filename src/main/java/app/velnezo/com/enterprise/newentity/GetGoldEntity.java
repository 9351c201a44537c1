package app.velnezo.com.enterprise.newentity;

public class GetGoldEntity {
    private boolean isSuccess;
    private ResponseDataBean responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private float yuanbao;

        public float getYuanbao() {
            return yuanbao;
        }
    }
}
