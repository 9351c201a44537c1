package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of user/vishr-jobs.
 */
public class CidEntity {
    private String cid;

    public String getCid() {
        return cid;
    }
}
