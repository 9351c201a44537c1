package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/apprenticeship/getUserMasters.
 */
public class GetMasterEnt {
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
        private List<ResponseDataBean.MastersBean> masters;
        private int totalCount;

        public List<ResponseDataBean.MastersBean> getMasters() {
            return masters;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class MastersBean {
            private String avatorUrl;
            private long userId;
            private String title;
            private String nickname;
            private int credits;

            public String getAvatorUrl() {
                return avatorUrl;
            }

            public long getUserId() {
                return userId;
            }

            public String getTitle() {
                return title;
            }

            public String getNickname() {
                return nickname;
            }

            public int getCredits() {
                return credits;
            }
        }
    }
}
