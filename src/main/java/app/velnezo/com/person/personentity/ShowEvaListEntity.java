package app.velnezo.com.person.personentity;

import java.util.List;

public class ShowEvaListEntity {

    public static class DataBeanX {
        private PagesBean pages;
        private List<DataBeanX.DataBean> data;
        private List<DataBeanX.DataBean> dat1a;

        public PagesBean getPages() {
            return pages;
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public List<DataBeanX.DataBean> getDat1a() {
            return dat1a;
        }

        public static class DataBean {
            private String name;
            private String occupation_name;
            private String title;
            private String created_at_text;
            private String atourl;
            private String uid;
            private String verstatus;
            private String forward_content;
            private String content;

            public String getName() {
                return name;
            }

            public String getOccupation_name() {
                return occupation_name;
            }

            public String getTitle() {
                return title;
            }

            public String getCreated_at_text() {
                return created_at_text;
            }

            public String getAtourl() {
                return atourl;
            }

            public String getUid() {
                return uid;
            }

            public String getVerstatus() {
                return verstatus;
            }

            public String getForward_content() {
                return forward_content;
            }

            public String getContent() {
                return content;
            }
        }

        public static class PagesBean {
            private int page;

            public int getPage() {
                return page;
            }
        }
    }
}
