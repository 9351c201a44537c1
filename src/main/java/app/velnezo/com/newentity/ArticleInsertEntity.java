package app.velnezo.com.newentity;

public class ArticleInsertEntity {
    private String title;
    private String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
