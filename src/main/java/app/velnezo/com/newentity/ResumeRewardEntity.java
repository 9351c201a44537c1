/*
 * Holds a message, an integer code and a DataBean of six int fields plus a String cvId. getMsg,
 * getData and getCvId replace null with empty values, while the ints read 0 until set.
 */
package app.velnezo.com.newentity;

public class ResumeRewardEntity {

    private String msg;
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg== null? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * A null data yields a new DataBean on each call, not stored, whose ints read 0 and whose cvId
     * reads empty; setters called on it are lost.
     */
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int baseinfoSc;
        private String cvId;
        /**
         * Stored separately; nothing here sums the other int fields into it, so setBaseinfoSc(10)
         * leaves cvPerfectionSc unchanged.
         */
        private int cvPerfectionSc;
        private int eduSc;
        private int myAdvantageSc;
        private int rewardFlag;
        private int workExperienceSc;

        public int getBaseinfoSc() {
            return baseinfoSc;
        }

        public void setBaseinfoSc(int baseinfoSc) {
            this.baseinfoSc = baseinfoSc;
        }

        public String getCvId() {
            // An unset id reads as an empty string, so getCvId().isEmpty() is true rather than the
            // call returning null.
            return cvId == null? "" : cvId;
        }

        public void setCvId(String cvId) {
            this.cvId = cvId;
        }

        public int getCvPerfectionSc() {
            return cvPerfectionSc;
        }

        public void setCvPerfectionSc(int cvPerfectionSc) {
            this.cvPerfectionSc = cvPerfectionSc;
        }

        public int getEduSc() {
            return eduSc;
        }

        public void setEduSc(int eduSc) {
            this.eduSc = eduSc;
        }

        public int getMyAdvantageSc() {
            return myAdvantageSc;
        }

        public void setMyAdvantageSc(int myAdvantageSc) {
            this.myAdvantageSc = myAdvantageSc;
        }

        public int getRewardFlag() {
            return rewardFlag;
        }

        public void setRewardFlag(int rewardFlag) {
            this.rewardFlag = rewardFlag;
        }

        public int getWorkExperienceSc() {
            return workExperienceSc;
        }

        public void setWorkExperienceSc(int workExperienceSc) {
            this.workExperienceSc = workExperienceSc;
        }
    }
}
