package app.velnezo.com.newentity;

import java.util.List;

public class CompanyEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String image;
        private int status;
        private String industry;
        private String financle_text;
        private String size;
        private String adress;
        private String content;
        private List<WelfareBean> welfare;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getStatus() {
            return status;
        }

        public String getIndustry() {
            return industry;
        }

        public String getFinancle_text() {
            return financle_text;
        }

        public String getSize() {
            return size;
        }

        public String getAdress() {
            return adress;
        }

        public String getContent() {
            return content;
        }

        public List<WelfareBean> getWelfare() {
            return welfare;
        }

        public static class WelfareBean {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
