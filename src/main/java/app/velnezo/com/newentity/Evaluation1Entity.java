package app.velnezo.com.newentity;

import java.util.List;

public class Evaluation1Entity {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String evaluateTagContent;
        private int count;
        private boolean hasMine;

        public String getEvaluateTagContent() {
            return evaluateTagContent;
        }

        public int getCount() {
            return count;
        }

        public boolean isHasMine() {
            return hasMine;
        }
    }
}
