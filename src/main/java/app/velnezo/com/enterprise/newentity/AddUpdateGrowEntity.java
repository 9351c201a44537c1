/*
 * Holds a reply with a text message, a success flag and a nested payload that carries one grow id
 * as a string. The flag is false and the payload null until they are set.
 */
package app.velnezo.com.enterprise.newentity;

public class AddUpdateGrowEntity {

    private String message;
    private ResponseDataGrowEnt responseData;
    private boolean isSuccess;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResponseDataGrowEnt getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataGrowEnt responseData) {
        this.responseData = responseData;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Static, so it is built without an outer instance. Its id is a String, while DeleteGrowReq
     * takes growId as an int.
     */
    public static class ResponseDataGrowEnt {
        private String growId;

        public String getGrowId() {
            return growId;
        }

        public void setGrowId(String growId) {
            this.growId = growId;
        }
    }
}
