// Stand-in for com.alibaba.mobileim.conversation.YWCustomMessageBody (Alibaba OpenIM SDK, not on
// Maven Central): the body of a custom message, whose content the app defines (JSON here).
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody extends YWMessageBody {

    public void setContent(String content) {
        this.content = content;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
