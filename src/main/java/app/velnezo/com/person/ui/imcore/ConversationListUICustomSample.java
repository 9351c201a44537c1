package app.velnezo.com.person.ui.imcore;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * 会话列表UI的自定义插件, bound to CONVERSATION_FRAGMENT_UI_POINTCUT by ImCustomHelper: the chat
 * list is shown inside the app's own message tab, which has its own title bar, so the IM list
 * hides its title.
 */
public class ConversationListUICustomSample {

    protected final Pointcut pointcut;

    /**
     * 构造方法，不要删除: AdviceBinder makes the advice through this constructor.
     */
    public ConversationListUICustomSample(Pointcut pointcut) {
        this.pointcut = pointcut;
    }

    /**
     * The conversation list's own title bar is hidden.
     */
    public boolean needHideTitleView(Fragment fragment) {
        return true;
    }
}
