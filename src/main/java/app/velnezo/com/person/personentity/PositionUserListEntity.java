package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * Parsed from the data of the reply of interesting/position-user-list, user/sel-user.
 */
public class PositionUserListEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String atourl;
        public String name;
        public String phone;
        public String uid;
        public String job;
        public String company_name;
        public String user_id;
        public String title;

        public String getAtourl() {
            return atourl;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
