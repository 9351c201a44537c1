package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/pay/charge.
 */
public class WalletPayEntity {
    private boolean isSuccess;
    private ResponseDataBean responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private String chargeData;

        public String getChargeData() {
            return chargeData;
        }
    }
}
