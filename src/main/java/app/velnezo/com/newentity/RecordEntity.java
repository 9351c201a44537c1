package app.velnezo.com.newentity;

import java.math.BigDecimal;
import java.util.List;

public class RecordEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String transMsg;
            private String createTime;
            private int recordType;
            private BigDecimal amount;
            private String coin;
            private String status;

            public String getTransMsg() {
                return transMsg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getRecordType() {
                return recordType;
            }

            public BigDecimal getAmount() {
                return amount;
            }

            public String getCoin() {
                return coin;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
