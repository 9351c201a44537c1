package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * A job-fair push message, parsed from the stored push text.
 */
public class JobFairJpushEntity {
    private ContentBeanX content;

    public ContentBeanX getContent() {
        return content;
    }

    public static class ContentBeanX {
        private ContentBean content;
        private String time;
        private String top_status;
        private String second_status;

        public ContentBean getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getTop_status() {
            return top_status;
        }

        public String getSecond_status() {
            return second_status;
        }

        public static class ContentBean {
            private List<DataBean> data;
            private String title;

            public List<DataBean> getData() {
                return data;
            }

            public String getTitle() {
                return title;
            }

            public static class DataBean {
                private String jid;
                private String name;
                private String num;
                private String position;
                private String wagemax;
                private String wagemin;
                private String created_text;
                private String workexp;
                private String edu;
                private String atourl;
                private String company_name;
                private String area;
                private String year;
                private String phone;
                private String status;
                private String user_id;
                private String uid;
                private String prov;
                private String city;

                public String getJid() {
                    return jid;
                }

                public String getName() {
                    return name;
                }

                public String getNum() {
                    return num;
                }

                public String getPosition() {
                    return position;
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

                public String getWorkexp() {
                    return workexp;
                }

                public String getEdu() {
                    return edu;
                }

                public String getAtourl() {
                    return atourl;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public String getArea() {
                    return area;
                }

                public String getYear() {
                    return year;
                }

                public String getPhone() {
                    return phone;
                }

                public String getStatus() {
                    return status;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getUid() {
                    return uid;
                }

                public String getProv() {
                    return prov;
                }

                public String getCity() {
                    return city;
                }
            }
        }
    }
}
