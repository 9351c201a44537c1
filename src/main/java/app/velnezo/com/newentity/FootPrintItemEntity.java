package app.velnezo.com.newentity;

import java.util.List;

public class FootPrintItemEntity {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String year;
        private List<TracksBean> tracks;

        public String getYear() {
            return year;
        }

        public List<TracksBean> getTracks() {
            return tracks;
        }

        public static class TracksBean {
            private int id;
            private String content;
            private String createTime;
            private List<String> imageList;
            private String typeTag;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public List<String> getImageList() {
                return imageList;
            }

            public String getTypeTag() {
                return typeTag;
            }

            public void setTypeTag(String typeTag) {
                this.typeTag = typeTag;
            }
        }
    }
}
