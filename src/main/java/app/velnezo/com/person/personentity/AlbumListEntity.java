package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of nhh/myFiles/AlbumList.
 */
public class AlbumListEntity {
    private String title;
    private String count;
    private String image;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }
}
