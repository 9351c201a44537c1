package app.velnezo.com.person.personentity;

import java.io.Serializable;
import java.util.List;

/**
 * Parsed from the data of the reply of company/uptrade.
 */
public class CompanyWelfareEntity implements Serializable {
    private String id;
    private List<SonBean> son;
    private String value;

    public String getId() {
        return id;
    }

    public List<SonBean> getSon() {
        return son;
    }

    public String getValue() {
        return value;
    }

    public static class SonBean implements Serializable {
        private Integer id;
        private String value;
        private Integer upid;

        public Integer getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public Integer getUpid() {
            return upid;
        }
    }
}
