/*
 * Extends BasePostBean with a list of TwoPostEntity children.
 */
package app.velnezo.com.person.personentity;

import java.util.ArrayList;

/**
 * 第一层职位分类
 */
public class FristPostEntity extends BasePostBean{
    private ArrayList<TwoPostEntity> child;

    /**
     * Returns the stored list itself, not a copy; null until set.
     */
    public ArrayList<TwoPostEntity> getChild() {
        return child;
    }

    public void setChild(ArrayList<TwoPostEntity> child) {
        this.child = child;
    }
}
