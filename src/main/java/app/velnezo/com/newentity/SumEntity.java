/*
 * Holds a message, an integer code and a DataBean of six ints and three Strings. getMsg, getData
 * and each String getter in DataBean return an empty value instead of null, while the int fields
 * return whatever was last set, or 0.
 */
package app.velnezo.com.newentity;

public class SumEntity {

    private String msg;
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg == null ? "" : msg;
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
     * A null data yields a new DataBean on each call, not stored, so setters called on it are
     * lost; its ints read 0 and its Strings read empty.
     */
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * inviteNumber and recommNumber are independent ints with no bounds check; a negative
         * value passed to a setter is stored as given.
         */
        private int inviteNumber;
        private int inviteRewardFlag;
        /**
         * inviteTime and inviteTimeText are separate fields; after setInviteTime(5) alone,
         * getInviteTimeText() still returns an empty string.
         */
        private int inviteTime;
        private String inviteTimeText;
        private String inviteUserName;
        private int recommNumber;
        private int registRewardFlag;
        private int userId;
        private String userPhoto;

        public int getInviteNumber() {
            return inviteNumber;
        }

        public void setInviteNumber(int inviteNumber) {
            this.inviteNumber = inviteNumber;
        }

        /**
         * Returned as stored; an unset flag reads 0, as does the separate registRewardFlag.
         */
        public int getInviteRewardFlag() {
            return inviteRewardFlag;
        }

        public void setInviteRewardFlag(int inviteRewardFlag) {
            this.inviteRewardFlag = inviteRewardFlag;
        }

        public int getInviteTime() {
            return inviteTime;
        }

        public void setInviteTime(int inviteTime) {
            this.inviteTime = inviteTime;
        }

        public String getInviteTimeText() {
            return inviteTimeText == null? "" : inviteTimeText;
        }

        public void setInviteTimeText(String inviteTimeText) {
            this.inviteTimeText = inviteTimeText;
        }

        public String getInviteUserName() {
            return inviteUserName == null? "" : inviteUserName;
        }

        public void setInviteUserName(String inviteUserName) {
            this.inviteUserName = inviteUserName;
        }

        public int getRecommNumber() {
            return recommNumber;
        }

        public void setRecommNumber(int recommNumber) {
            this.recommNumber = recommNumber;
        }

        public int getRegistRewardFlag() {
            return registRewardFlag;
        }

        public void setRegistRewardFlag(int registRewardFlag) {
            this.registRewardFlag = registRewardFlag;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserPhoto() {
            // Returns an empty string when unset, so callers can pass the result on without a null
            // check.
            return userPhoto == null? "" : userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }
    }
}
