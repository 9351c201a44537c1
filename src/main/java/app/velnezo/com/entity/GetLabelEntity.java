package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/users/getUserTags.
 */
public class GetLabelEntity {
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
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }
    }
}
