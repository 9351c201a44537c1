/*
 * Holds an occupation String and two boolean flags, verstatus and recstatus, on top of
 * BaseRequest.
 */
package app.velnezo.com.person.personrequest;

import app.velnezo.com.request.BaseRequest;

public class UserRelationPostReq extends BaseRequest{
    private String occupation;
    /**
     * Both flags default to false and the occupation to null.
     */
    private boolean verstatus;
    private boolean recstatus;

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * The boolean getters use the is prefix, so the JavaBeans properties are verstatus and
     * recstatus.
     */
    public boolean isVerstatus() {
        return verstatus;
    }

    public void setVerstatus(boolean verstatus) {
        this.verstatus = verstatus;
    }

    public boolean isRecstatus() {
        return recstatus;
    }

    public void setRecstatus(boolean recstatus) {
        this.recstatus = recstatus;
    }
}
