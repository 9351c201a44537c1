package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * Parsed from the data of the reply of user/forbbiden-company-list.
 */
public class ShieldingCompanyEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String keyword;
            private String id;

            public String getKeyword() {
                return keyword;
            }

            public String getId() {
                return id;
            }
        }
    }
}
