package app.velnezo.com.person.personentity;

/**
 * A push message of the assistant list, parsed from the stored push text.
 */
public class JpushEntity {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private ContentBean content;
        private String top_status;
        private String second_status;

        public ContentBean getContent() {
            return content;
        }

        public String getTop_status() {
            return top_status;
        }

        public String getSecond_status() {
            return second_status;
        }

        public static class ContentBean {
            private String time;
            private String img;
            private String title;
            private String news;
            private String id;
            private String nickname;

            public String getTime() {
                return time;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getNews() {
                return news;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
