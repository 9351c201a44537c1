/*
 * Holds a jid and a need_evaluate value. The jid is a String even though the sample shows 0, so
 * callers compare it as text, and it is null until set.
 */
package app.velnezo.com.entity;

public class TipsEntity3 {

    /**
     * jid : 0
     * need_evaluate : 0
     */

    private String jid;
    private int need_evaluate; //需要求评价的面试信息的id


    public int getNeed_evaluate() {
        return need_evaluate;
    }

    public void setNeed_evaluate(int need_evaluate) {
        this.need_evaluate = need_evaluate;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}
