package app.velnezo.com.newentity;

import java.util.List;

public class PreRecharge {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        private String price;
        private String rechargeRemark;
        private String tip;
        private List<PayTypesBean> payTypes;

        public String getOrderNo() {
            return orderNo;
        }

        public String getPrice() {
            return price;
        }

        public String getRechargeRemark() {
            return rechargeRemark;
        }

        public String getTip() {
            return tip;
        }

        public List<PayTypesBean> getPayTypes() {
            return payTypes;
        }

        public static class PayTypesBean {
            private String payType;
            private String logoUrl;

            public String getPayType() {
                return payType;
            }

            public String getLogoUrl() {
                return logoUrl;
            }
        }
    }
}
