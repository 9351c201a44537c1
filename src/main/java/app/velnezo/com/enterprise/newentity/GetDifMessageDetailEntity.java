package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class GetDifMessageDetailEntity {
    private boolean isSuccess;
    private List<ResponseDataBean> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private int msgId;
        private int fid;
        private String fName;
        private String msg;

        public int getMsgId() {
            return msgId;
        }

        public int getFid() {
            return fid;
        }

        public String getFName() {
            return fName;
        }

        public String getMsg() {
            return msg;
        }
    }
}
