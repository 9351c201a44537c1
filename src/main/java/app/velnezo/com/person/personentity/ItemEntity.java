package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of wn/PhotoManager/addPhotoAlbum.
 */
public class ItemEntity {
    private String album_id;

    public String getAlbum_id() {
        return album_id;
    }
}
