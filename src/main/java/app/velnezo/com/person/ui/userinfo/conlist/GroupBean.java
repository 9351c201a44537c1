package app.velnezo.com.person.ui.userinfo.conlist;

import java.util.List;

/**
 * One group of the grouped contact list: its title and its contacts.
 */
public class GroupBean {
    private String groupName;
    private List<ChildBean> childList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ChildBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildBean> childList) {
        this.childList = childList;
    }
}
