/*
 * Extends BasePostBean with a child list of BasePostBean, null until setChild stores a list
 * reference.
 */
package app.velnezo.com.person.personentity;

import java.util.ArrayList;

public class TwoPostEntity extends BasePostBean{
    private ArrayList<BasePostBean>child;

    public ArrayList<BasePostBean> getChild() {
        return child;
    }

    public void setChild(ArrayList<BasePostBean> child) {
        this.child = child;
    }
}
