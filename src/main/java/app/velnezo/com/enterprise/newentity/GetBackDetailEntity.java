package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class GetBackDetailEntity {
    private boolean isSuccess;
    private String message;
    private ResponseDataBean responseData;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private List<String> typeArr;
        private List<String> record;
        private float amount;

        public List<String> getTypeArr() {
            return typeArr;
        }

        public List<String> getRecord() {
            return record;
        }

        public float getAmount() {
            return amount;
        }
    }
}
