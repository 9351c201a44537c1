/*
 * Holds an account-info response: a message, a numeric code and a nested block of account amounts.
 * The getters smooth over missing values so callers can skip null checks: an absent message
 * becomes "", absent data becomes an empty DataBean, and most formatted amounts fall back to
 * "0.00". Each amount is stored twice, as a raw int and as a preformatted string, and the two are
 * never derived from each other here.
 */
package app.velnezo.com.newentity;

import android.text.TextUtils;

import java.math.BigDecimal;

public class AccountInfoEntity {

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
     * The fresh DataBean is not stored, so while data is null every call returns a new instance
     * and setters called on it are lost.
     */
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Int fields left unset read as 0, while balanceMainCoin has no fallback and its getter
     * returns null until set.
     */
    public static class DataBean {

        private int balanceAmount;
        private String balanceAmount_format;
        /**
         * The only amount kept as a BigDecimal, and the only one without a formatted string beside
         * it.
         */
        private BigDecimal balanceMainCoin;
        private int blockedAmount;
        private String blockedAmount_format;
        private int inviteAmount;
        private String inviteAmount_format;
        private int originalGrade;
        private int totalIncomeAmount;
        private String totalIncomeAmount_format;
        private int userGrade;
        private int userId;
        private int withdrawAmount;
        private String withdrawAmount_format;

        public BigDecimal getBalanceMainCoin() {
            return balanceMainCoin;
        }

        public void setBalanceMainCoin(BigDecimal balanceMainCoin) {
            this.balanceMainCoin = balanceMainCoin;
        }

        public int getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(int balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        /**
         * Both null and empty fall back to "0.00", so the display never shows a blank balance.
         */
        public String getBalanceAmount_format() {
            return TextUtils.isEmpty(balanceAmount_format) ? "0.00" : balanceAmount_format;
        }

        public void setBalanceAmount_format(String balanceAmount_format) {
            this.balanceAmount_format = balanceAmount_format;
        }

        public int getBlockedAmount() {
            return blockedAmount;
        }

        public void setBlockedAmount(int blockedAmount) {
            this.blockedAmount = blockedAmount;
        }

        /**
         * Same "0.00" fallback as the balance, applied to the blocked amount.
         */
        public String getBlockedAmount_format() {
            return TextUtils.isEmpty(blockedAmount_format) ? "0.00" : blockedAmount_format;
        }

        public void setBlockedAmount_format(String blockedAmount_format) {
            this.blockedAmount_format = blockedAmount_format;
        }

        public int getInviteAmount() {
            return inviteAmount;
        }

        public void setInviteAmount(int inviteAmount) {
            this.inviteAmount = inviteAmount;
        }

        /**
         * Unlike the other formatted amounts, this one falls back to "" and only on null, so an
         * empty string comes back as empty instead of "0.00".
         */
        public String getInviteAmount_format() {
            return inviteAmount_format == null ? "" : inviteAmount_format;
        }

        public void setInviteAmount_format(String inviteAmount_format) {
            this.inviteAmount_format = inviteAmount_format;
        }

        public int getOriginalGrade() {
            return originalGrade;
        }

        public void setOriginalGrade(int originalGrade) {
            this.originalGrade = originalGrade;
        }

        public int getTotalIncomeAmount() {
            return totalIncomeAmount;
        }

        public void setTotalIncomeAmount(int totalIncomeAmount) {
            this.totalIncomeAmount = totalIncomeAmount;
        }

        /**
         * Null or empty total income reads as "0.00".
         */
        public String getTotalIncomeAmount_format() {
            return TextUtils.isEmpty(totalIncomeAmount_format) ? "0.00" : totalIncomeAmount_format;
        }

        public void setTotalIncomeAmount_format(String totalIncomeAmount_format) {
            this.totalIncomeAmount_format = totalIncomeAmount_format;
        }

        public int getUserGrade() {
            return userGrade;
        }

        public void setUserGrade(int userGrade) {
            this.userGrade = userGrade;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getWithdrawAmount() {
            return withdrawAmount;
        }

        public void setWithdrawAmount(int withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }

        /**
         * Null or empty withdrawal amount reads as "0.00", matching the balance and blocked
         * fallbacks.
         */
        public String getWithdrawAmount_format() {
            return TextUtils.isEmpty(withdrawAmount_format) ? "0.00" : withdrawAmount_format;
        }

        public void setWithdrawAmount_format(String withdrawAmount_format) {
            this.withdrawAmount_format = withdrawAmount_format;
        }
    }
}
