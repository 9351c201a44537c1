package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/users/getUserRelationships.
 */
public class MyFriendEntity {
    private boolean isSuccess;
    private List<ResponseDataBean> responseData;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataBean {
        private String nickname;
        private String sortLetters;
        private boolean choose;
        private String userId;

        public String getNickname() {
            return nickname;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getUserId() {
            return userId;
        }
    }
}
