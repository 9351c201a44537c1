package app.velnezo.com.person.ui.userinfo.conlist;

import app.velnezo.com.newui.MyAddFriendActivity2;

/**
 * 添加好友 as opened from the old address-book screens (ContactList*Activity,
 * ContactNewListActivity): the current add-friend screen, MyAddFriendActivity2, under the name
 * they start.
 */
public class AddFriendActivity extends MyAddFriendActivity2 {
}
