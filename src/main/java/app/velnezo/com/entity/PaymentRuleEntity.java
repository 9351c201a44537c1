package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/pay/getPaymentRules.
 */
public class PaymentRuleEntity {
    private boolean isSuccess;
    private ResponseDataBean responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private int fundsAmount;
        private int price;
        private long paymentRuleId;

        public int getFundsAmount() {
            return fundsAmount;
        }

        public int getPrice() {
            return price;
        }

        public long getPaymentRuleId() {
            return paymentRuleId;
        }
    }
}
