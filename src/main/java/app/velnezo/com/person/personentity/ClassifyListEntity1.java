package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of cv/Evaluate/getCompanyTag.
 */
public class ClassifyListEntity1 {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
