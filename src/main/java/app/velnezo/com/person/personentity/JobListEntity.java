package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * Parsed from the data of the reply of job/job-list.
 */
public class JobListEntity {
    private List<DataBean> data;
    private PagesBean pages;

    public List<DataBean> getData() {
        return data;
    }

    public PagesBean getPages() {
        return pages;
    }

    public static class DataBean {
        private String id;
        private String position;
        private String name;
        private String created_text;
        private String prov;
        private String education;
        private String workexp_data;
        private String dvalue;
        private String wagemax;
        private String wagemin;
        private String image;
        private String cid;

        public String getId() {
            return id;
        }

        public String getPosition() {
            return position;
        }

        public String getName() {
            return name;
        }

        public String getCreated_text() {
            return created_text;
        }

        public String getProv() {
            return prov;
        }

        public String getEducation() {
            return education;
        }

        public String getWorkexp_data() {
            return workexp_data;
        }

        public String getDvalue() {
            return dvalue;
        }

        public String getWagemax() {
            return wagemax;
        }

        public String getWagemin() {
            return wagemin;
        }

        public String getImage() {
            return image;
        }

        public String getCid() {
            return cid;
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
