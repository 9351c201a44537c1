/*
 * Renders a chat text message as a row with a direction-dependent layout, the emoji-converted
 * body, and a second line built from two message attributes. onSetUpView reads the fields that
 * onFindViewById assigns, so the lookups must run first.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseSmileUtils;

public class EaseChatRowNHH extends EaseChatRowText {

    private TextView contentView;
    private TextView tv_ex_text;

    public EaseChatRowNHH(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // 分别为别人的样式和自己的样式
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_xpg : R.layout.ease_row_sent_xpg, this);
    }

    @Override
    protected void onFindViewById() {

        // Both layouts chosen in onInflateView must contain these ids; otherwise the field stays
        // null and onSetUpView throws on setText.
        contentView = (TextView) findViewById(R.id.tv_chatcontent);

        tv_ex_text = (TextView) findViewById(R.id.tv_ex_text);

    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        contentView.setText(EaseSmileUtils.getSmiledText(context, txtBody.getMessage()), TextView.BufferType.SPANNABLE);

        // Absent attributes fall back to an empty string, so a message with neither attribute
        // shows just a single newline in tv_ex_text.
        String PositionDetailCompanyName = message.getStringAttribute("PositionDetailCompanyName", "");
        String PositionDetailPositioName = message.getStringAttribute("PositionDetailPositioName", "");

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(PositionDetailCompanyName).append("\n")
                .append(PositionDetailPositioName);

        tv_ex_text.setText(stringBuffer.toString());

        // Inherited text-message handling runs only after both views are bound.
        handleTextMessage();


    }

}
