// Stand-in for com.hyphenate.easeui.widget.chatrow.EaseChatRowText (classic EaseUI kit, not on
// Maven Central): one text message row. The constructor builds the row through onInflatView (the
// kit's spelling; by default it calls onInflateView) and onFindViewById; onSetUpView fills it.
// Subclasses override either inflate method. Without a subclass the row is a plain TextView.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;

public class EaseChatRowText extends LinearLayout {

    protected Context context;
    protected LayoutInflater inflater;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;

    private TextView plainText;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        onInflatView();
        onFindViewById();
    }

    protected void onInflatView() {
        onInflateView();
    }

    protected void onInflateView() {
        plainText = new TextView(context);
        plainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(plainText);
    }

    protected void onFindViewById() {
    }

    public void onSetUpView() {
        if (plainText != null && message.getBody() instanceof EMTextMessageBody) {
            EMTextMessageBody body = (EMTextMessageBody) message.getBody();
            plainText.setText(EaseSmileUtils.getSmiledText(context, body.getMessage()),
                    TextView.BufferType.SPANNABLE);
        }
        handleTextMessage();
    }

    /**
     * Marks a received one-to-one message as read with the chat server. The rows built here have
     * no send-status views, so a sent message needs nothing.
     */
    protected void handleTextMessage() {
        if (message.direct() != EMMessage.Direct.RECEIVE || message.isAcked()
                || message.getChatType() != EMMessage.ChatType.Chat) {
            return;
        }
        try {
            EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
