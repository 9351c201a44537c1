package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of wn/PhotoManager/getAlbum.
 */
public class RepeatAlbumListEntity {
    private String title;
    private int count;
    private String first_img;
    private int id;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getFirst_img() {
        return first_img;
    }

    public int getId() {
        return id;
    }
}
