/*
 * Holds a name label, a sub type and a with_uid as three String fields. It is the only class in
 * this group that does not extend BaseRequest, so it carries nothing beyond these three.
 */
package app.velnezo.com.person.personrequest;

public class PersonBean {
    private String name_label;
    private String sub_type;
    /**
     * with_uid is a String here, as in RelatedDeleteReq, but an int in RelatedPassReq.
     */
    private String with_uid;

    public String getWith_uid() {
        return with_uid;
    }

    public void setWith_uid(String with_uid) {
        this.with_uid = with_uid;
    }

    public String getName_label() {
        return name_label;
    }

    public void setName_label(String name_label) {
        this.name_label = name_label;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }
}
