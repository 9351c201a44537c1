/*
 * Supplies fixed SDK-wide settings to the IM kit. Tribe @ features and the blacklist are off. Auto
 * login, thumbnail avatars, input status, read status and drafts are on. Profiles refresh once a
 * day. A lazily created singleton is exposed through getInstance.
 */
package app.velnezo.com.person.ui.imcore;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;

public class YWSDKGlobalConfigSample extends YWSDKGlobalConfig{
    /**
     * Volatile, so the double-checked creation in getInstance makes the constructed object visible
     * to other threads.
     */
    public static volatile YWSDKGlobalConfigSample mInstance = null;

    private YWSDKGlobalConfigSample(Pointcut pointcut){
        super(pointcut);
    }

    public static YWSDKGlobalConfigSample getInstance(){
        if(mInstance == null){
            synchronized (YWSDKGlobalConfigSample.class) {
                if (mInstance == null) {
                    // Created with a null pointcut. The second null check inside the lock stops
                    // two threads from both constructing one.
                    mInstance = new YWSDKGlobalConfigSample(null);
                }
            }
        }
        return mInstance;
    }

    //用户选择是否开启社群相关特性
    @Override
    public boolean enableTheTribeAtRelatedCharacteristic() {
        //不开启
        return false;
    }

    //用户选择是否开启自动登录功能
    @Override
    public boolean enableAutoLogin() {
        return true;
    }


    @Override
    public boolean enableBlackList() {
        //不开启黑名单
        return false;
    }

    @Override
    public boolean enableCompressContactHead() {
        //是否下载并存储缩略头像
        return true;
    }

    @Override
    public boolean enableInputStatus() {
        //用户选择是否开启输入状态开关
        return true;
    }

    @Override
    public boolean enableMsgReadStatus() {
        //用户选择是否开启消息阅读状态开关
        return true;
    }


    @Override
    public boolean enableConversationDraft() {
        //开启会话草稿箱
        return true;
    }

    /**
     * 设置用户身份后，需要更新用户信息，控制更新频率，单位为s
     * @return 更新频率
     */
    @Override
    public long getReadyProfileReUpdateTimeGap(){
        // 24 * 60 * 60 = 86400 seconds, a gap of one day between profile updates.
        return 24 * 60 * 60;
    }

}
