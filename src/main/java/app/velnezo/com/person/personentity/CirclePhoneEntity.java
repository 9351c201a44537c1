package app.velnezo.com.person.personentity;

import java.util.List;

/**
 * Parsed from the data of the reply of api-user/circle-phone.
 */
public class CirclePhoneEntity {
    private List<InBean> in;
    private List<NotBean> not;

    public List<InBean> getIn() {
        return in;
    }

    public List<NotBean> getNot() {
        return not;
    }

    public static class InBean {
        private String name;
        private int uid;
        private int sub_type;
        private String atourl;
        private String city;
        private String dvalue;

        public String getName() {
            return name;
        }

        public int getUid() {
            return uid;
        }

        public int getSub_type() {
            return sub_type;
        }

        public String getAtourl() {
            return atourl;
        }

        public String getCity() {
            return city;
        }

        public String getDvalue() {
            return dvalue;
        }
    }

    public static class NotBean {
        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
