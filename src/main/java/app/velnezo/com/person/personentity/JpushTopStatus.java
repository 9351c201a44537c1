/*
 * Wraps a single ContentBean holding three Strings, top_status, second_status and time, each read
 * and written through plain accessors with no parsing.
 */
package app.velnezo.com.person.personentity;

public class JpushTopStatus {

    /**
     * Null until setContent runs, so getContent().getTop_status() throws NullPointerException on a
     * fresh instance.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String top_status;
        private String second_status;
        private String time;

        public String getTop_status() {
            return top_status;
        }

        public void setTop_status(String top_status) {
            this.top_status = top_status;
        }

        public String getSecond_status() {
            return second_status;
        }

        public void setSecond_status(String second_status) {
            this.second_status = second_status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
