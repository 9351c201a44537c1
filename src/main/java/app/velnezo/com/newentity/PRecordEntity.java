package app.velnezo.com.newentity;

import java.util.List;

public class PRecordEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int viewCid;
            private String viewCompanyName;
            private String viewCompanyLogo;
            private String viewTimeText;

            public int getViewCid() {
                return viewCid;
            }

            public String getViewCompanyName() {
                return viewCompanyName;
            }

            public String getViewCompanyLogo() {
                return viewCompanyLogo;
            }

            public String getViewTimeText() {
                return viewTimeText;
            }
        }
    }
}
