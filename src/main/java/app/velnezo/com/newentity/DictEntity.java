package app.velnezo.com.newentity;

import app.velnezo.com.person.personentity.CompanyWelfareEntity;

import java.util.List;

public class DictEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewDataBean> eduList;
        private List<NewDataBean> experienceList;
        private List<NewDataBean> salaryList;
        private List<NewDataBean> teamsizeList;
        private List<NewDataBean> natureList;
        private List<NewDataBean> scaleList;
        private List<NewDataBean> workStartList;
        private List<NewDataBean> targetcurrList;
        private List<NewDataBean> financleList;
        private List<NewDataBean> attractionList;
        private List<NewDataBean> socialPropList;
        private List<PositionListBean> positionList;
        private List<AreaListBean> areaList;
        private List<CompanyWelfareEntity> industryList;

        public List<NewDataBean> getEduList() {
            return eduList;
        }

        public List<NewDataBean> getExperienceList() {
            return experienceList;
        }

        public List<NewDataBean> getSalaryList() {
            return salaryList;
        }

        public List<NewDataBean> getTeamsizeList() {
            return teamsizeList;
        }

        public List<NewDataBean> getNatureList() {
            return natureList;
        }

        public List<NewDataBean> getScaleList() {
            return scaleList;
        }

        public List<NewDataBean> getWorkStartList() {
            return workStartList;
        }

        public List<NewDataBean> getTargetcurrList() {
            return targetcurrList;
        }

        public List<NewDataBean> getFinancleList() {
            return financleList;
        }

        public List<NewDataBean> getAttractionList() {
            return attractionList;
        }

        public List<NewDataBean> getSocialPropList() {
            return socialPropList;
        }

        public List<PositionListBean> getPositionList() {
            return positionList;
        }

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public List<CompanyWelfareEntity> getIndustryList() {
            return industryList;
        }

        public static class AreaListBean {
            private String id;
            private String value;
            private List<SonBeanXX> son;

            public String getId() {
                return id;
            }

            public String getValue() {
                return value;
            }

            public List<SonBeanXX> getSon() {
                return son;
            }

            public static class SonBeanXX {
                private String id;
                private String value;

                public String getId() {
                    return id;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        public static class PositionListBean {
        }
    }
}
