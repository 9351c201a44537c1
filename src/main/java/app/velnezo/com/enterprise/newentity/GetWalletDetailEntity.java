package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class GetWalletDetailEntity {
    private boolean isSuccess;
    private List<ResponseDataBean> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private int id;
        private String descp;
        private long created;
        private float amount;
        private int istatus;
        private int sztype;

        public int getId() {
            return id;
        }

        public String getDescp() {
            return descp;
        }

        public long getCreated() {
            return created;
        }

        public float getAmount() {
            return amount;
        }

        public int getIstatus() {
            return istatus;
        }

        public int getSztype() {
            return sztype;
        }
    }
}
