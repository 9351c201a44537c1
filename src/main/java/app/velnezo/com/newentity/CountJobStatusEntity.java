package app.velnezo.com.newentity;

public class CountJobStatusEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int applyed;
        private int sended;
        private int interviewed;

        public int getApplyed() {
            return applyed;
        }

        public int getSended() {
            return sended;
        }

        public int getInterviewed() {
            return interviewed;
        }
    }
}
