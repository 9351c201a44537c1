package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of nhh/user/getEvaluateClassify, nhh/user/getLabel.
 */
public class ClassifyListEntity {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
