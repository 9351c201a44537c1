// Stand-in for com.alibaba.mobileim.aop.model.ReplyBarItem (Alibaba OpenIM SDK, not on Maven
// Central): one button of the chat reply bar.
package com.alibaba.mobileim.aop.model;

import android.view.View;

public class ReplyBarItem {

    private final int itemId;
    private boolean needHide;
    private View.OnClickListener onClickListener;

    public ReplyBarItem(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    /** null keeps the chat screen's own action for the button. */
    public void setOnClicklistener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }
}
