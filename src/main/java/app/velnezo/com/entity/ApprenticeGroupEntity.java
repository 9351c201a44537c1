package app.velnezo.com.entity;

public class ApprenticeGroupEntity {
    private boolean isSuccess;
    private ResponseDataBean responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private String groupId;

        public String getGroupId() {
            return groupId;
        }
    }
}
