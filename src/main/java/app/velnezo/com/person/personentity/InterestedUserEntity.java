package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * Parsed from the data of the reply of interesting/position-user-list, user/interested-user, user/sel-user.
 */
public class InterestedUserEntity {
    private PagesBean pages;
    private List<DataBean> data;

    public PagesBean getPages() {
        return pages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String related_status;
        private String title;
        private String company_name;
        private String atourl;
        private String content;
        private String name;
        private String nickname;
        private String phone;

        public String getUid() {
            return uid;
        }

        public String getRelated_status() {
            return related_status;
        }

        public void setRelated_status(String related_status) {
            this.related_status = related_status;
        }

        public String getTitle() {
            return title;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getAtourl() {
            return atourl;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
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
