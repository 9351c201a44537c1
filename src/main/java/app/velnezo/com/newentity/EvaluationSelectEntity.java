package app.velnezo.com.newentity;

import java.util.List;

public class EvaluationSelectEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String tagName;
        private boolean hasEvaluated;

        public int getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }

        public boolean isHasEvaluated() {
            return hasEvaluated;
        }

        public void setHasEvaluated(boolean hasEvaluated) {
            this.hasEvaluated = hasEvaluated;
        }
    }
}
