package app.velnezo.com.person.personentity;

/**
 * Parsed from the data of the reply of api-user/circle-contacts.
 */
public class CircleContactsEntity {
    private String name;
    private String relation;
    private int uid;
    private int sub_type;
    private String atourl;

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public int getUid() {
        return uid;
    }

    public int getSub_type() {
        return sub_type;
    }

    public String getAtourl() {
        return atourl;
    }
}
