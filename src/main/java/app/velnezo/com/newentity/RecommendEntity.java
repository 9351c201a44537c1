/*
 * Holds a nested result made of a message string, an integer code and a DataBean, which in turn
 * carries one job-detail record and a list of user records. Most getters replace null with an
 * empty value: every String getter except UserBean's getCreateTime and getEffectiveTime, every
 * nested-object getter except UserBean's getJobDetailBean, and both list getters. This lets
 * callers chain calls such as getData().getJobDetailBean().getCity() without null checks. Those
 * replacement objects are built on each call and never stored, so setters called on them change
 * nothing held here. Int fields start at 0 and are returned as stored, with no range checks.
 */
package app.velnezo.com.newentity;

import java.util.ArrayList;
import java.util.List;

public class RecommendEntity {

    private String msg;
    private int code;
    private DataBean data;

    /**
     * Returns an empty string instead of null, so a caller can call length() or equals on the
     * result; for an object whose msg was never set, getMsg().isEmpty() is true.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored code as is; an object whose code was never set reports 0, which a caller
     * cannot tell apart from an explicit setCode(0).
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * When data is null this builds a new DataBean on every call without keeping it, so
     * getData().setUserList(list) on an unset object is discarded and the next getData() returns
     * another empty DataBean.
     */
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    /**
     * Passing null is accepted and makes getData fall back to a fresh empty DataBean again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs one job-detail record with a list of user records; both of its getters substitute
     * empty values for null in the same non-storing way as getData.
     */
    public static class DataBean {

        private JobDetailBeanBean jobDetailBean;
        private List<UserBean> userList;

        public JobDetailBeanBean getJobDetailBean() {
            // A null jobDetailBean yields a new JobDetailBeanBean whose Strings read as empty and
            // whose ints read 0; it is not kept, so values set on it are gone by the next call.
            return jobDetailBean == null ? new JobDetailBeanBean() : jobDetailBean;
        }

        public void setJobDetailBean(JobDetailBeanBean jobDetailBean) {
            this.jobDetailBean = jobDetailBean;
        }

        public List<UserBean> getUserList() {
            // When set, returns the stored list itself, so adding to or removing from the result
            // changes this bean's list; when unset, the empty ArrayList returned is detached and
            // additions to it are lost.
            return userList == null ? new ArrayList<>() : userList;
        }

        public void setUserList(List<UserBean> userList) {
            // Stores the caller's list reference, so later changes the caller makes to that list
            // show through getUserList.
            this.userList = userList;
        }

        /**
         * Flat record of one job's fields in which String getters never return null and int
         * getters return the stored value or 0. RecommendItemEntity declares a class with the same
         * fields and name, but the two are separate types, so an instance of one cannot be
         * assigned where the other is expected.
         */
        public static class JobDetailBeanBean {

            private String address;
            private int applyNeedReadNum;
            /**
             * Int counters such as this one have no null state; an unset counter reads 0, and no
             * setter here rejects negative values.
             */
            private int apply_num;
            private String attraction;
            private String attraction_ids;
            private int cid;
            private String city;
            private int cityid;
            private String companyLogo;
            private String companyName;
            private String descp;
            private int edu;
            private String edu_text;
            private int ended;
            private String ended_text;
            private int isPrizes;
            private int isTop;
            private int jid;
            private int jobtypefir;
            private int jobtypesec;
            private String position;
            private int positionid;
            private String prov;
            private int provid;
            private int published;
            private String published_text;
            private String published_text_second;
            private int recommNeedReadNum;
            private int status;
            private int user_id;
            private int viewnum;
            /**
             * wagemin and wagemax are stored independently; setWagemin(8000) followed by
             * setWagemax(5000) leaves both values exactly as given, since no setter compares them.
             */
            private int wagemax;
            private int wagemin;
            private int workexp;
            private String workexp_text;
            /**
             * Wildcard element type: a caller can read elements only as Object, and add on the
             * returned list compiles only with null.
             */
            private List<?> attractionList;

            public String getAddress() {
                return address == null ? "" : address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Plain int getter with no default logic; the value is whatever the last setter call
             * stored, or 0.
             */
            public int getApplyNeedReadNum() {
                return applyNeedReadNum;
            }

            public void setApplyNeedReadNum(int applyNeedReadNum) {
                this.applyNeedReadNum = applyNeedReadNum;
            }

            public int getApply_num() {
                return apply_num;
            }

            public void setApply_num(int apply_num) {
                this.apply_num = apply_num;
            }

            /**
             * attraction and attraction_ids are separate Strings; setting one does not update the
             * other, and neither is linked to attractionList.
             */
            public String getAttraction() {
                return attraction == null ? "" : attraction;
            }

            public void setAttraction(String attraction) {
                this.attraction = attraction;
            }

            public String getAttraction_ids() {
                return attraction_ids == null ? "" : attraction_ids;
            }

            public void setAttraction_ids(String attraction_ids) {
                this.attraction_ids = attraction_ids;
            }

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getCity() {
                return city == null ? "" : city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getCityid() {
                return cityid;
            }

            public void setCityid(int cityid) {
                this.cityid = cityid;
            }

            public String getCompanyLogo() {
                return companyLogo == null ? "" : companyLogo;
            }

            public void setCompanyLogo(String companyLogo) {
                this.companyLogo = companyLogo;
            }

            public String getCompanyName() {
                return companyName == null ? "" : companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getDescp() {
                return descp == null ? "" : descp;
            }

            public void setDescp(String descp) {
                this.descp = descp;
            }

            public int getEdu() {
                return edu;
            }

            public void setEdu(int edu) {
                this.edu = edu;
            }

            public String getEdu_text() {
                return edu_text == null ? "" : edu_text;
            }

            public void setEdu_text(String edu_text) {
                this.edu_text = edu_text;
            }

            public int getEnded() {
                return ended;
            }

            public void setEnded(int ended) {
                this.ended = ended;
            }

            public String getEnded_text() {
                return ended_text == null ? "" : ended_text;
            }

            public void setEnded_text(String ended_text) {
                this.ended_text = ended_text;
            }

            public int getIsPrizes() {
                return isPrizes;
            }

            public void setIsPrizes(int isPrizes) {
                this.isPrizes = isPrizes;
            }

            public int getIsTop() {
                return isTop;
            }

            public void setIsTop(int isTop) {
                this.isTop = isTop;
            }

            public int getJid() {
                return jid;
            }

            public void setJid(int jid) {
                this.jid = jid;
            }

            public int getJobtypefir() {
                return jobtypefir;
            }

            public void setJobtypefir(int jobtypefir) {
                this.jobtypefir = jobtypefir;
            }

            public int getJobtypesec() {
                return jobtypesec;
            }

            public void setJobtypesec(int jobtypesec) {
                this.jobtypesec = jobtypesec;
            }

            public String getPosition() {
                return position == null ? "" : position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public int getPositionid() {
                return positionid;
            }

            public void setPositionid(int positionid) {
                this.positionid = positionid;
            }

            public String getProv() {
                return prov == null ? "" : prov;
            }

            public void setProv(String prov) {
                this.prov = prov;
            }

            public int getProvid() {
                return provid;
            }

            public void setProvid(int provid) {
                this.provid = provid;
            }

            /**
             * published and published_text are stored separately; after setPublished(1) alone,
             * getPublished_text() still returns an empty string.
             */
            public int getPublished() {
                return published;
            }

            public void setPublished(int published) {
                this.published = published;
            }

            public String getPublished_text() {
                return published_text == null ? "" : published_text;
            }

            public void setPublished_text(String published_text) {
                this.published_text = published_text;
            }

            public String getPublished_text_second() {
                return published_text_second == null ? "" : published_text_second;
            }

            public void setPublished_text_second(String published_text_second) {
                this.published_text_second = published_text_second;
            }

            public int getRecommNeedReadNum() {
                return recommNeedReadNum;
            }

            public void setRecommNeedReadNum(int recommNeedReadNum) {
                this.recommNeedReadNum = recommNeedReadNum;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getViewnum() {
                return viewnum;
            }

            public void setViewnum(int viewnum) {
                this.viewnum = viewnum;
            }

            public int getWagemax() {
                return wagemax;
            }

            public void setWagemax(int wagemax) {
                this.wagemax = wagemax;
            }

            public int getWagemin() {
                return wagemin;
            }

            public void setWagemin(int wagemin) {
                this.wagemin = wagemin;
            }

            public int getWorkexp() {
                return workexp;
            }

            public void setWorkexp(int workexp) {
                this.workexp = workexp;
            }

            public String getWorkexp_text() {
                return workexp_text == null ? "" : workexp_text;
            }

            public void setWorkexp_text(String workexp_text) {
                this.workexp_text = workexp_text;
            }

            public List<?> getAttractionList() {
                // When null, returns a new empty ArrayList on each call; when set, returns the
                // stored list itself rather than a copy.
                return attractionList == null ? new ArrayList<>() :
                         attractionList;
            }

            public void setAttractionList(List<?> attractionList) {
                this.attractionList = attractionList;
            }
        }

        /**
         * One user record; unlike JobDetailBeanBean, two of its String getters and its
         * jobDetailBean getter return the stored value with no empty default.
         */
        public static class UserBean {

            private String applyRewardTime;
            private int applyUserID;
            private String applyUserName;
            private String createTime;
            private String createTimeText;
            private String effectiveTime;
            private String effectiveTimeText;
            private int recommendNum;
            private int status;
            private String statusText;
            private int successNum;
            private String userPhoto;
            /**
             * Typed as Object, so a caller must check its runtime type before casting; it has no
             * type link to DataBean's JobDetailBeanBean field.
             */
            private Object jobDetailBean;
            private int jobId;

            /**
             * Returns an empty string rather than null, unlike getCreateTime and getEffectiveTime
             * in this class.
             */
            public String getApplyRewardTime() {
                return applyRewardTime == null ? "" : applyRewardTime;
            }

            public void setApplyRewardTime(String applyRewardTime) {
                this.applyRewardTime = applyRewardTime;
            }

            public int getApplyUserID() {
                return applyUserID;
            }

            public void setApplyUserID(int applyUserID) {
                this.applyUserID = applyUserID;
            }

            public String getApplyUserName() {
                return applyUserName == null ? "" : applyUserName;
            }

            public void setApplyUserName(String applyUserName) {
                this.applyUserName = applyUserName;
            }

            /**
             * Unlike getCreateTimeText, returns null when unset, so callers must check before
             * calling methods on the result.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateTimeText() {
                return createTimeText == null ? "" : createTimeText;
            }

            public void setCreateTimeText(String createTimeText) {
                this.createTimeText = createTimeText;
            }

            /**
             * Same as getCreateTime: null when unset, while getEffectiveTimeText substitutes an
             * empty string.
             */
            public String getEffectiveTime() {
                return effectiveTime;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }

            public String getEffectiveTimeText() {
                return effectiveTimeText == null ? "" : effectiveTimeText;
            }

            public void setEffectiveTimeText(String effectiveTimeText) {
                this.effectiveTimeText = effectiveTimeText;
            }

            public int getRecommendNum() {
                return recommendNum;
            }

            public void setRecommendNum(int recommendNum) {
                this.recommendNum = recommendNum;
            }

            /**
             * status and statusText are stored separately; setStatus(2) alone leaves
             * getStatusText() returning an empty string.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusText() {
                return statusText == null ? "" : statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public int getSuccessNum() {
                return successNum;
            }

            public void setSuccessNum(int successNum) {
                this.successNum = successNum;
            }

            public String getUserPhoto() {
                return userPhoto == null ? "" : userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            /**
             * Returns null when unset; no empty object is built here, unlike
             * DataBean.getJobDetailBean.
             */
            public Object getJobDetailBean() {
                return jobDetailBean;
            }

            public void setJobDetailBean(Object jobDetailBean) {
                this.jobDetailBean = jobDetailBean;
            }

            /**
             * jobId is an int that reads 0 when unset; it is stored apart from jobDetailBean, and
             * nothing here keeps the two in step.
             */
            public int getJobId() {
                return jobId;
            }

            public void setJobId(int jobId) {
                this.jobId = jobId;
            }
        }
    }
}
