package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/users/createInviteCode.
 */
public class InviteCodeEntity {
    private boolean isSuccess;
    private ResponseDataBean responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private String inviteCode;

        public String getInviteCode() {
            return inviteCode;
        }
    }
}
