package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * A job-wanted push message, parsed from the stored push text.
 */
public class JobWantedJpushEntity {
    private ContentBeanX content;

    public ContentBeanX getContent() {
        return content;
    }

    public static class ContentBeanX {
        private ContentBean content;
        private String time;

        public ContentBean getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public static class ContentBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String position;
                private String name;
                private String wagemax;
                private String wagemin;
                private String created_text;
                private String prov;
                private String education;
                private String workexp_data;
                private String image;
                private String jid;

                public String getPosition() {
                    return position;
                }

                public String getName() {
                    return name;
                }

                public String getWagemax() {
                    return wagemax;
                }

                public String getWagemin() {
                    return wagemin;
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

                public String getImage() {
                    return image;
                }

                public String getJid() {
                    return jid;
                }
            }
        }
    }
}
