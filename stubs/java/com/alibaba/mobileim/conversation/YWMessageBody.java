// Stand-in for com.alibaba.mobileim.conversation.YWMessageBody (Alibaba OpenIM SDK, not on Maven
// Central): a message's content, its notification summary, and extra data the app may attach.
package com.alibaba.mobileim.conversation;

public class YWMessageBody {

    protected String content;
    protected String summary;
    private Object extraData;

    public String getContent() {
        return content;
    }

    public String getSummary() {
        return summary;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
