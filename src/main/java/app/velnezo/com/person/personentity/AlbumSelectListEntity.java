package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of nhh/myFiles/albumNmaeList.
 */
public class AlbumSelectListEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
