package app.velnezo.com.entity;

import java.util.List;

public class MasterActionEntity {
    private boolean isSuccess;
    private List<ResponseDataBean> responseData;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<ResponseDataBean> getResponseData() {
        return responseData;
    }

    public String getMessage() {
        return message;
    }

    public static class ResponseDataBean {
        private FeedBean feed;
        private List<LiftBean> giftStatistics;

        public FeedBean getFeed() {
            return feed;
        }

        public List<LiftBean> getGiftStatistics() {
            return giftStatistics;
        }

        public static class FeedBean {
            private long publishDate;
            private String content;
            private List<MultimediaBean> multimedia;
            private long feedId;

            public long getPublishDate() {
                return publishDate;
            }

            public String getContent() {
                return content;
            }

            public List<MultimediaBean> getMultimedia() {
                return multimedia;
            }

            public long getFeedId() {
                return feedId;
            }

            public static class MultimediaBean {
                private String url;
                private int type;
                private String timespan;

                public String getUrl() {
                    return url;
                }

                public int getType() {
                    return type;
                }

                public String getTimespan() {
                    return timespan;
                }
            }
        }

        public static class LiftBean {
            private int giftId;
            private int count;

            public int getGiftId() {
                return giftId;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
