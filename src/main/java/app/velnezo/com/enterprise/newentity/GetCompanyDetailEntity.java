package app.velnezo.com.enterprise.newentity;

public class GetCompanyDetailEntity {
    private boolean isSuccess;
    private String message;
    private CompanyDetailEnt responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public CompanyDetailEnt getResponseData() {
        return responseData;
    }

    public static class CompanyDetailEnt {
        private int companyId;
        private String name;
        private String ename;
        private String logo;
        private int industry;
        private int scale;
        private int financle;
        private String slogan;
        private String prov;
        private String city;
        private String address;
        private String link;
        private String tag;
        private String content;

        public int getCompanyId() {
            return companyId;
        }

        public String getName() {
            return name;
        }

        public String getEname() {
            return ename;
        }

        public String getLogo() {
            return logo;
        }

        public int getIndustry() {
            return industry;
        }

        public int getScale() {
            return scale;
        }

        public int getFinancle() {
            return financle;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getProv() {
            return prov;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getLink() {
            return link;
        }

        public String getTag() {
            return tag;
        }

        public String getContent() {
            return content;
        }
    }
}
