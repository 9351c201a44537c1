package app.velnezo.com.newentity;

import java.util.List;

public class EvaluationEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String content;
        private boolean my;

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public boolean isMy() {
            return my;
        }
    }
}
