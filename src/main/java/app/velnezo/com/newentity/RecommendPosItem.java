package app.velnezo.com.newentity;

public class RecommendPosItem {
    public static class DataBean {
        private int jid;
        private int cid;
        private String position;
        private String companyName;
        private String companyLogo;
        private String prov;
        private String edu_text;
        private String workexp_text;
        private String published_text;
        private int wagemin;
        private int wagemax;

        public int getJid() {
            return jid;
        }

        public int getCid() {
            return cid;
        }

        public String getPosition() {
            return position;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getProv() {
            return prov;
        }

        public String getEdu_text() {
            return edu_text;
        }

        public String getWorkexp_text() {
            return workexp_text;
        }

        public String getPublished_text() {
            return published_text;
        }

        public int getWagemin() {
            return wagemin;
        }

        public int getWagemax() {
            return wagemax;
        }
    }
}
