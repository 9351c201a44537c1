package app.velnezo.com.newentity;

import java.math.BigDecimal;
import java.util.List;

public class InverstorsEntity {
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
            private int investerUserId;
            private String investerUName;
            private String investerAvatarPhoto;
            private String investerPhone;
            private String tokenSymbol;
            private BigDecimal investTokenCoinAmount;

            public int getInvesterUserId() {
                return investerUserId;
            }

            public String getInvesterUName() {
                return investerUName;
            }

            public String getInvesterAvatarPhoto() {
                return investerAvatarPhoto;
            }

            public String getInvesterPhone() {
                return investerPhone;
            }

            public String getTokenSymbol() {
                return tokenSymbol;
            }

            public BigDecimal getInvestTokenCoinAmount() {
                return investTokenCoinAmount;
            }
        }
    }
}
