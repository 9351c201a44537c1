package app.velnezo.com.person.personentity;

/**
 * One footprint row of the old footprint list, built from FootPrintEntity.FootprintListsBean.
 */
public class FootPrintListEntity {
    private String image;
    private String status;
    private String year;
    private String title;
    private String id;
    private String created_at;

    public FootPrintListEntity(String title, String created_at, String status, String id, String image, String year) {
        this.title = title;
        this.created_at = created_at;
        this.status = status;
        this.id = id;
        this.image = image;
        this.year = year;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }

    public String getYear() {
        return year;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }
}
