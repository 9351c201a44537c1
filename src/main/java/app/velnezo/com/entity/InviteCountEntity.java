package app.velnezo.com.entity;

/**
 * Parsed from the decrypted reply of apis/users/getInviteCodeCount.
 */
public class InviteCountEntity {
    private boolean isSuccess;
    private ResponseDataBean responseData;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataBean {
        private int remainCount;

        public int getRemainCount() {
            return remainCount;
        }
    }
}
