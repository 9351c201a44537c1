/*
 * Carries the values for adding a relation on top of BaseRequest: an int with_uid, the Strings
 * name_label and content, and the ints related_type and sub_type, each with a plain accessor.
 * Unset ints read 0 and unset Strings read null.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class CircleAddRelationReq extends BaseRequest {

    /**
     * with_uid is an int here but a String in FriendAddRelationReq, so the same id must be
     * converted when moving between the two.
     */
    private int with_uid;
    private String name_label;
    private int related_type;
    private int sub_type;
    private String content;

    public int getWith_uid() {
        return with_uid;
    }

    public void setWith_uid(int with_uid) {
        this.with_uid = with_uid;
    }

    public String getName_label() {
        return name_label;
    }

    public void setName_label(String name_label) {
        this.name_label = name_label;
    }

    public int getRelated_type() {
        return related_type;
    }

    public void setRelated_type(int related_type) {
        this.related_type = related_type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
