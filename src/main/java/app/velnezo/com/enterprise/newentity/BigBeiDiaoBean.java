/*
 * Groups a title with a list of BeiDiaoItemData entries; both stay null until set.
 */
package app.velnezo.com.enterprise.newentity;

import java.util.List;

public class BigBeiDiaoBean {
    /**
     * The list reference is stored and returned as is, not copied.
     */
    private List<BeiDiaoItemData> itemDataList;
    private String title;

    public List<BeiDiaoItemData> getItemDataList() {
        return itemDataList;
    }

    public void setItemDataList(List<BeiDiaoItemData> itemDataList) {
        this.itemDataList = itemDataList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
