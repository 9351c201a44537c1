package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of wn/PhotoManager/getCompanyPhoto.
 */
public class CompanyPhotoEntity {
    private String photo;
    private String title;

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }
}
