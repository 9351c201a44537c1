package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/pay/getAccountSummary.
 */
public class WalletInfoEntity {
    private boolean isSuccess;
    private ResponseDataBean responseData;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataBean {
        private double totalFunds;
        private double availableFunds;

        public double getTotalFunds() {
            return totalFunds;
        }

        public double getAvailableFunds() {
            return availableFunds;
        }
    }
}
