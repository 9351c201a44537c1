/*
 * Holds one int, registed, which reads 0 until setRegisted is called.
 */
package app.velnezo.com.person.personentity;

public class PhoneRegdEntity {

    private int registed;

    public int getRegisted() {
        return registed;
    }

    public void setRegisted(int registed) {
        this.registed = registed;
    }
}
