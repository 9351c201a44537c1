/*
 * Wraps one int, issave, which reads 0 until setIssave is called.
 */
package app.velnezo.com.person.personentity;

/**
 * 检查是否收藏
 */

public class HasSaveEntity {
    public int getIssave() {
        return issave;
    }

    public void setIssave(int issave) {
        this.issave = issave;
    }

    private int issave;
}
