package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of user/new-address-list.
 */
public class NewAddressListEntity {

    public static class DataBean {
        private String title;
        private String atourl;
        private String name;
        private String nickname;
        private int uid;
        private int isteacher;
        private String phone;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getAtourl() {
            return atourl;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUid() {
            return uid;
        }

        public int getIsteacher() {
            return isteacher;
        }

        public String getPhone() {
            return phone;
        }

        public String getContent() {
            return content;
        }
    }
}
