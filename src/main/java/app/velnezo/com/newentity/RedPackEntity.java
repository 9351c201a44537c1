package app.velnezo.com.newentity;

public class RedPackEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int money;

        public int getMoney() {
            return money;
        }
    }
}
