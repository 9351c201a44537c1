package app.velnezo.com.person.ui.imcore;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * 会话列表UI的自定义插件, bound to CONVERSATION_FRAGMENT_UI_POINTCUT by ImCustomHelper; the IM
 * stand-in has no conversation-list screen that asks it for anything.
 */
public class ConversationListUICustomSample {

    /**
     * 构造方法，不要删除: AdviceBinder makes the advice through this constructor.
     */
    public ConversationListUICustomSample(Pointcut pointcut) {
    }
}
