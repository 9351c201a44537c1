package app.velnezo.com.person.personentity;

import java.io.Serializable;
import java.util.List;

/**
 * Parsed from the data of the reply of job/check-position.
 */
public class ThreeTabsEntity implements Serializable {
    private String name;
    private List<SecondSonBean> son;

    public String getName() {
        return name;
    }

    public List<SecondSonBean> getSon() {
        return son;
    }

    public static class SecondSonBean implements Serializable {
        private String name;
        private String id;
        private String parentid;
        private List<ThreeSonBean> son;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getParentid() {
            return parentid;
        }

        public List<ThreeSonBean> getSon() {
            return son;
        }

        public static class ThreeSonBean implements Serializable {
            private String name;
            private String id;
            private String upid;
            private String parentid;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getUpid() {
                return upid;
            }

            public String getParentid() {
                return parentid;
            }
        }
    }
}
