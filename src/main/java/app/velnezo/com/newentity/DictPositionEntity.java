package app.velnezo.com.newentity;

import java.util.List;

public class DictPositionEntity {
    private int code;
    private List<HotJobListBean> hotJobList;
    private List<HotCompanyListBean> hotCompanyList;

    public int getCode() {
        return code;
    }

    public List<HotJobListBean> getHotJobList() {
        return hotJobList;
    }

    public List<HotCompanyListBean> getHotCompanyList() {
        return hotCompanyList;
    }

    public static class HotJobListBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class HotCompanyListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
