package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/pay/getAccountSchedules.
 */
public class WalletDetailEntity {
    private boolean isSuccess;
    private List<ResponseDataBean> responseData;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataBean {
        private String remark;
        private int amount;
        private long createDate;

        public String getRemark() {
            return remark;
        }

        public int getAmount() {
            return amount;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
