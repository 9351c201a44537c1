package app.velnezo.com.enterprise.newentity;

public class GetQianDaoEntity {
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
        private int fail;
        private int continuous;
        private float yuanbao;

        public int getFail() {
            return fail;
        }

        public int getContinuous() {
            return continuous;
        }

        public float getYuanbao() {
            return yuanbao;
        }
    }
}
