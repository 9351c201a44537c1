package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class GetBackCheckEntity {
    private boolean isSuccess;
    private ResponseDataBean responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private float totalAmount;
        private List<TypeBean> type;

        public float getTotalAmount() {
            return totalAmount;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public static class TypeBean {
            private int id;
            private String name;
            private float amount;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public float getAmount() {
                return amount;
            }
        }
    }
}
