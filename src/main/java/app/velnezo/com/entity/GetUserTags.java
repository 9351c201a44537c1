package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/users/getUserTags.
 */
public class GetUserTags {
    private boolean isSuccess;
    private List<ResponseDataEntity> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseDataEntity> getResponseData() {
        return responseData;
    }

    public static class ResponseDataEntity {
        private boolean isSelected;
        private String tagId;
        private String tagName;

        public boolean isIsSelected() {
            return isSelected;
        }

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
