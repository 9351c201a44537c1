/*
 * Registers four customization classes with the IM kit's advice binder, one per pointcut: chat
 * page UI, chat page operations, conversation list UI and SDK-wide configuration. initCustom has
 * to run before the kit builds those screens, or it never sees the bindings. Only the class is
 * passed, and the kit creates the instance itself; ChattingUICustomSample's constructor takes a
 * Pointcut for this reason.
 */
package app.velnezo.com.person.ui.imcore;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;

public class ImCustomHelper {
    private static String TAG = ImCustomHelper.class.getSimpleName();

    //绑定IM的各个自定义插件
    public static void initCustom () {
        //ChattingUICustomSample为聊天对话框UI的绑定插件。
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingUICustomSample.class);
        //ChattingOperationCustomSample为聊天对话框操作的绑定插件。
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, ChattingOperationCustomSample.class);
        //ConversationListUICustomSample为会话列表UI的绑定插件。
        AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, ConversationListUICustomSample.class);
        //YWSDKGlobalConfigSample为IM整个SDK的配置插件。
        AdviceBinder.bindAdvice(PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT, YWSDKGlobalConfigSample.class);
    }
}
