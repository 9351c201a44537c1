package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of api-user/evaluate-out, api-user/hr-evaout.
 */
public class PageEntity {
    private Object data;

    public Object getData() {
        return data;
    }
}
