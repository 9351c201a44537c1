package app.velnezo.com.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Parsed from the decrypted reply of apis/apprenticeship/getRecommendMasters.
 */
public class GetRecommendMastersEntity implements Serializable {
    private List<ResponseDataBean> responseData;

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean implements Serializable {
        private int credits;
        private String avatorUrl;
        private String userId;
        private String nickname;
        private String title;

        public int getCredits() {
            return credits;
        }

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }
    }
}
