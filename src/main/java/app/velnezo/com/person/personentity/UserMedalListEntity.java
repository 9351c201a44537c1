/*
 * Carries one user's uid, three int values (verstatus, recstatus and show) and a boolean
 * isteacher, each with a plain getter and setter that store values unchecked. Unset ints read 0,
 * an unset uid reads null and an unset isteacher reads false.
 */
package app.velnezo.com.person.personentity;

public class UserMedalListEntity {
    private String uid;
    private int verstatus;
    private boolean isteacher;
    private int recstatus;
    private int show;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns the int verstatus as stored; despite the is prefix it is not a boolean test.
     */
    public int isVerstatus() {
        return verstatus;
    }

    public void setVerstatus(int verstatus) {
        this.verstatus = verstatus;
    }

    public boolean isIsteacher() {
        return isteacher;
    }

    public void setIsteacher(boolean isteacher) {
        this.isteacher = isteacher;
    }

    public int getRecstatus() {
        return recstatus;
    }

    public void setRecstatus(int recstatus) {
        this.recstatus = recstatus;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
