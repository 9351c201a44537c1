// Stand-in for com.alibaba.mobileim.aop.custom.IMChattingPageOperateion (Alibaba OpenIM SDK, not on
// Maven Central; the spelling is the SDK's): the chat screen's behaviour, customised by an advice
// class bound to CHATTING_FRAGMENT_OPERATION_POINTCUT. Each method here answers "keep the default
// behaviour": false for "handled", the given value for texts and lists, null for views and
// messages.
package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

import java.util.List;

public class IMChattingPageOperateion {

    protected final Pointcut pointcut;
    private IMChattingPageUI chattingUI;

    public IMChattingPageOperateion(Pointcut pointcut) {
        this.pointcut = pointcut;
    }

    /** The chat screen's UI advice (bound to CHATTING_FRAGMENT_UI_POINTCUT), or a default one. */
    public synchronized IMChattingPageUI getIMChattingUI() {
        if (chattingUI == null) {
            Object advice = AdviceBinder.createAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, pointcut);
            chattingUI = advice instanceof IMChattingPageUI ? (IMChattingPageUI) advice : new IMChattingPageUI(pointcut);
        }
        return chattingUI;
    }

    public boolean onUrlClick(Fragment fragment, YWMessage message, String url, YWConversation conversation) {
        return false;
    }

    public boolean showDefaultBarItems(YWConversation conversation) {
        return true;
    }

    public List<ReplyBarItem> getCustomReplyBarItemList(Fragment fragment, YWConversation conversation,
                                                        List<ReplyBarItem> replyBarItemList) {
        return replyBarItemList;
    }

    public boolean onMessageClick(Fragment fragment, YWMessage message) {
        return false;
    }

    public boolean onMessageLongClick(Fragment fragment, YWMessage message) {
        return false;
    }

    public String getCustomTimeString(Fragment fragment, YWConversation conversation, String time) {
        return time;
    }

    public String getSystemMessageContent(Fragment fragment, YWConversation conversation, String systemContent) {
        return systemContent;
    }

    public String messageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation) {
        return null;
    }

    public YWMessage ywMessageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation,
                                                     boolean isConversationFirstCreated) {
        return null;
    }

    public int getFastReplyResId(YWConversation conversation) {
        return 0;
    }

    public boolean onFastReplyClick(Fragment fragment, YWConversation conversation) {
        return false;
    }

    public int getRecordResId(YWConversation conversation) {
        return 0;
    }

    public boolean onRecordItemClick(Fragment fragment, YWConversation conversation) {
        return false;
    }

    public boolean useInCallMode(Fragment fragment, YWMessage message) {
        return false;
    }

    public View getCustomMessageView(Fragment fragment, YWMessage message) {
        return null;
    }

    public boolean enableDoubleClickEnlargeMessageText(Fragment fragment) {
        return false;
    }

    /** 0 lets the chat screen place the message by its sender. */
    public int getMessageShowAtLeftOrRight(Fragment fragment, YWMessage message, YWConversation conversation,
                                           String messageAuthor) {
        return 0;
    }

    public boolean onSendButtonClick(Fragment fragment, YWConversation conversation, String content) {
        return false;
    }
}
