package app.velnezo.com.person.personentity;

import java.util.List;

public class TalentListEntity {

    public static class DataBeanX {
        private List<DataBean> data;
        private PagesBean pages;
        private List<String> positions;

        public List<DataBean> getData() {
            return data;
        }

        public PagesBean getPages() {
            return pages;
        }

        public List<String> getPositions() {
            return positions;
        }

        public static class DataBean {
            private String status;
            private String uid;
            private String position;
            private String name;
            private String changed;
            private String prov;
            private String city;
            private String edu;
            private String year;
            private String dvalue;
            private String wage;
            private String atourl;
            private String phone;

            public String getStatus() {
                return status;
            }

            public String getUid() {
                return uid;
            }

            public String getPosition() {
                return position;
            }

            public String getName() {
                return name;
            }

            public String getChanged() {
                return changed;
            }

            public String getProv() {
                return prov;
            }

            public String getCity() {
                return city;
            }

            public String getEdu() {
                return edu;
            }

            public String getYear() {
                return year;
            }

            public String getDvalue() {
                return dvalue;
            }

            public String getWage() {
                return wage;
            }

            public String getAtourl() {
                return atourl;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class PagesBean {
            private String page;
            private String pageCount;

            public String getPage() {
                return page;
            }

            public String getPageCount() {
                return pageCount;
            }
        }
    }
}
