/*
 * Holds three ints, exists, myjob and repeate, each with a getter and setter; all read 0 until
 * set, and nothing here limits their range.
 */
package app.velnezo.com.person.personentity;

public class RepateEntity {
    private int exists;
    private int myjob;
    private int repeate;

    public int getExists() {
        return exists;
    }

    public void setExists(int exists) {
        this.exists = exists;
    }

    public int getMyjob() {
        return myjob;
    }

    public void setMyjob(int myjob) {
        this.myjob = myjob;
    }

    public int getRepeate() {
        return repeate;
    }

    public void setRepeate(int repeate) {
        this.repeate = repeate;
    }
}
