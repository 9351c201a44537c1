package app.velnezo.com.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Parsed from the decrypted reply of apis/screening/getHotPersonalscreenings, apis/screening/getRecommendPersonalscreenings.
 */
public class BackTitleEnt implements Serializable {
    private List<ResponseDataBean> responseData;
    private boolean isSuccess;
    private String message;

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataBean implements Serializable {
        private String personalScreenId;
        private String title;
        private String adPicUrl;

        public String getPersonalScreenId() {
            return personalScreenId;
        }

        public String getTitle() {
            return title;
        }

        public String getAdPicUrl() {
            return adPicUrl;
        }
    }
}
