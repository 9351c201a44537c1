package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of nhh/myFiles/getAlbums.
 */
public class NewPhotoEntity {
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
