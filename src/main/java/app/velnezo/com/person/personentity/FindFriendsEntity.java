package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of cv/CV/findFriends.
 */
public class FindFriendsEntity {

    public static class DataBean {
        private String company_name;
        private String atourl;
        private String name;
        private String id;
        private String relationship;

        public String getCompany_name() {
            return company_name;
        }

        public String getAtourl() {
            return atourl;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getRelationship() {
            return relationship;
        }
    }
}
