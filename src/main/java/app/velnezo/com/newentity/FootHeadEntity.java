package app.velnezo.com.newentity;

public class FootHeadEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String userName;
        private int count;
        private int totalCount;

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }

        public int getCount() {
            return count;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
