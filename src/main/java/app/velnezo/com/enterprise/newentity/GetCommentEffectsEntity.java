package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class GetCommentEffectsEntity {
    private boolean isSuccess;
    private String message;
    private List<ResponseDataEnt> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseDataEnt> getResponseData() {
        return responseData;
    }

    public static class ResponseDataEnt {
        private int tagId;
        private int num;

        public int getTagId() {
            return tagId;
        }

        public int getNum() {
            return num;
        }
    }
}
