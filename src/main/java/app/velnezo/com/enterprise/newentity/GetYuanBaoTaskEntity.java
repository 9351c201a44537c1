package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class GetYuanBaoTaskEntity {
    private boolean isSuccess;
    private String message;
    private List<ResponseDataBean> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private int id;
        private String name;
        private String descp;
        private String icon;
        private int done;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescp() {
            return descp;
        }

        public String getIcon() {
            return icon;
        }

        public int getDone() {
            return done;
        }
    }
}
