package app.velnezo.com.newentity;

import java.util.List;

public class AccountItemEntity {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int type;
            private String remark;
            private String incomeAmount_format;
            private String extralMessage;
            private String createTime_format;

            public int getType() {
                return type;
            }

            public String getRemark() {
                return remark;
            }

            public String getIncomeAmount_format() {
                return incomeAmount_format;
            }

            public String getExtralMessage() {
                return extralMessage;
            }

            public String getCreateTime_format() {
                return createTime_format;
            }
        }
    }
}
