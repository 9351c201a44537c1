package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class GetGoldScheduleEntity {
    private boolean isSuccess;
    private List<ResponseDataBean> responseData;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public static class ResponseDataBean {
        private String descp;
        private long created;
        private int type;
        private float yuanbao;

        public String getDescp() {
            return descp;
        }

        public long getCreated() {
            return created;
        }

        public int getType() {
            return type;
        }

        public float getYuanbao() {
            return yuanbao;
        }
    }
}
