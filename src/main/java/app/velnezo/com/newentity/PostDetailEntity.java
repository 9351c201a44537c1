package app.velnezo.com.newentity;

import java.util.List;

public class PostDetailEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int cid;
        private int user_id;
        private String position;
        private int wagemin;
        private int wagemax;
        private int isPrizes;
        private String rewardAmountCandidate;
        private String rewardAmountInviter;
        private String rewardAmountPostPerson;
        private String prov;
        private String city;
        private String workexp_text;
        private String edu_text;
        private List<AttractionListBean> attractionList;
        private String descp;
        private String address;

        public int getCid() {
            return cid;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getPosition() {
            return position;
        }

        public int getWagemin() {
            return wagemin;
        }

        public int getWagemax() {
            return wagemax;
        }

        public int getIsPrizes() {
            return isPrizes;
        }

        public String getRewardAmountCandidate() {
            return rewardAmountCandidate;
        }

        public String getRewardAmountInviter() {
            return rewardAmountInviter;
        }

        public String getRewardAmountPostPerson() {
            return rewardAmountPostPerson;
        }

        public String getProv() {
            return prov;
        }

        public String getCity() {
            return city;
        }

        public String getWorkexp_text() {
            return workexp_text;
        }

        public String getEdu_text() {
            return edu_text;
        }

        public List<AttractionListBean> getAttractionList() {
            return attractionList;
        }

        public String getDescp() {
            return descp;
        }

        public String getAddress() {
            return address;
        }

        public static class AttractionListBean {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
