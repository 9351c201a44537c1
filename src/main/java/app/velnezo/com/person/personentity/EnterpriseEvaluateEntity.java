package app.velnezo.com.person.personentity;

import java.util.List;

public class EnterpriseEvaluateEntity {

    public static class DataBean {

        public static class ListBean {
            private String atourl;
            private String name;
            private String status;
            private String user_id;
            private String title;
            private String company_name;
            private String mark_welfare;
            private String mark_growup;
            private String mark_environment;
            private String content;
            private String created_at;
            private List<String> classify;

            public String getAtourl() {
                return atourl;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getTitle() {
                return title;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getMark_welfare() {
                return mark_welfare;
            }

            public String getMark_growup() {
                return mark_growup;
            }

            public String getMark_environment() {
                return mark_environment;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public List<String> getClassify() {
                return classify;
            }
        }
    }
}
