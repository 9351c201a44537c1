package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of company/evaluate-classify.
 */
public class CompanyEvaluateClassifyEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
