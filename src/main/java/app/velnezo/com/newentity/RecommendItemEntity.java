/*
 * Holds a result made of a message, an integer code and a DataBean with two int counters and a
 * list of result records, each of which nests its own job-detail record. The getters for msg, data
 * and each record's jobDetailBean replace null with a new empty value on each call and do not
 * store it. getResultList, getCreateTime and getEffectiveTime instead return the stored value,
 * which may be null. A caller can thus chain getData().getJobSum() without checks, but must test
 * getResultList() for null before looping over it. Int fields read 0 until set.
 */
package app.velnezo.com.newentity;

import java.util.ArrayList;
import java.util.List;

public class RecommendItemEntity {

    private String msg;
    private int code;
    private DataBean data;

    /**
     * Substitutes an empty string for null, so callers never need a null check on the message.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * No default logic; an unset code reads 0, the same as an explicit setCode(0).
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * A null data yields a new DataBean on each call that is not stored, so setters called on it
     * are lost; its jobSum and successSum read 0 and its resultList is null.
     */
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    /**
     * Accepts null, which sends getData back to building a fresh empty DataBean per call.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries two counters and the list of result records; the counters are plain stored ints and
     * are not derived from the list.
     */
    public static class DataBean {

        /**
         * jobSum is stored as given; nothing here counts resultList, so a DataBean holding three
         * results still reports jobSum 0 until setJobSum is called.
         */
        private int jobSum;
        private int successSum;
        private List<ResultListBean> resultList;

        public int getJobSum() {
            return jobSum;
        }

        public void setJobSum(int jobSum) {
            this.jobSum = jobSum;
        }

        /**
         * successSum is not computed from the records' successNum values; for two records with
         * successNum 2 and 3, successSum stays whatever setSuccessSum last stored, or 0.
         */
        public int getSuccessSum() {
            return successSum;
        }

        public void setSuccessSum(int successSum) {
            this.successSum = successSum;
        }

        /**
         * Unlike the other collection getters in this file set, returns null when unset, so a
         * for-each over getResultList() throws NullPointerException in that case.
         */
        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * Stores the caller's list reference; later edits to that list show through getResultList.
         */
        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One result record pairing user, time and status fields with a nested job-detail record;
         * its time getters differ in null handling between the raw and Text forms.
         */
        public static class ResultListBean {

            private int applyUserID;
            private String applyUserName;
            private String createTime;
            private String createTimeText;
            private String effectiveTime;
            private String effectiveTimeText;
            private JobDetailBeanBean jobDetailBean;
            private int jobId;
            private int recommendNum;
            private int status;
            private String statusText;
            private int successNum;

            /**
             * Plain int; an unset applyUserID reads 0.
             */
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
             * Returns null when unset, whereas getCreateTimeText returns an empty string, so the
             * two need different null handling.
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
             * Same as getCreateTime: may return null, while getEffectiveTimeText never does.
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

            /**
             * A null jobDetailBean yields a new JobDetailBeanBean per call, not stored; its
             * Strings read empty and its ints read 0.
             */
            public JobDetailBeanBean getJobDetailBean() {
                return jobDetailBean == null ? new JobDetailBeanBean() : jobDetailBean;
            }

            /**
             * Expects this class's own nested JobDetailBeanBean type, not the one declared in
             * RecommendEntity.
             */
            public void setJobDetailBean(JobDetailBeanBean jobDetailBean) {
                this.jobDetailBean = jobDetailBean;
            }

            /**
             * jobId is stored apart from jobDetailBean, so it need not match
             * getJobDetailBean().getJid(); nothing here keeps them in step.
             */
            public int getJobId() {
                return jobId;
            }

            public void setJobId(int jobId) {
                this.jobId = jobId;
            }

            public int getRecommendNum() {
                return recommendNum;
            }

            public void setRecommendNum(int recommendNum) {
                this.recommendNum = recommendNum;
            }

            /**
             * status and statusText are independent; setStatus alone leaves getStatusText()
             * returning an empty string.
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

            /**
             * Per-record count, read as stored; DataBean.successSum does not change when this
             * value does.
             */
            public int getSuccessNum() {
                return successNum;
            }

            public void setSuccessNum(int successNum) {
                this.successNum = successNum;
            }

            /**
             * Flat record of one job's fields with the same field set as the JobDetailBeanBean in
             * RecommendEntity, but a distinct type; values must be copied field by field to move
             * between them.
             */
            public static class JobDetailBeanBean {

                private String address;
                /**
                 * Int fields like this one read 0 until set, and no setter here checks range or
                 * sign.
                 */
                private int applyNeedReadNum;
                private int apply_num;
                /**
                 * attraction, attraction_ids and attractionList are stored separately; setting one
                 * leaves the others unchanged.
                 */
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
                /**
                 * published and published_text are separate; after setPublished(1) alone,
                 * getPublished_text() still returns an empty string.
                 */
                private int published;
                private String published_text;
                private String published_text_second;
                private int recommNeedReadNum;
                private int status;
                private int user_id;
                private int viewnum;
                /**
                 * wagemax and wagemin are not compared anywhere here; a record with wagemin 8000
                 * and wagemax 5000 is kept as given.
                 */
                private int wagemax;
                private int wagemin;
                private int workexp;
                private String workexp_text;
                /**
                 * Wildcard element type, so elements can be read only as Object, and add on the
                 * list compiles only with null.
                 */
                private List<?> attractionList;

                public String getAddress() {
                    return address == null ? "" : address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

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
                    // When null, returns a new empty ArrayList per call that is detached from this
                    // record; when set, returns the stored list itself.
                    return attractionList == null ? new ArrayList<>() : attractionList;
                }

                public void setAttractionList(List<?> attractionList) {
                    // Stores the caller's list reference, so the caller's later changes show
                    // through getAttractionList.
                    this.attractionList = attractionList;
                }
            }
        }
    }
}
