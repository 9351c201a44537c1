package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of nhh/myFiles/getFootprint.
 */
public class JournalDetailEntity {
    private String title;
    private String smallPic;
    private String bigPic;

    public String getTitle() {
        return title;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getBigPic() {
        return bigPic;
    }
}
