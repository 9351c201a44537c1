package app.velnezo.com.person.personentity;

public class AndroidUpdateEntity {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String news;
        private String title;

        public String getNews() {
            return news;
        }

        public String getTitle() {
            return title;
        }
    }
}
