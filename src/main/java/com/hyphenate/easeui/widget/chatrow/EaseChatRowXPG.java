/*
 * Renders a chat row for a text message that also carries extra string attributes: a
 * smiley-converted body, three extra text lines and an image loaded from a URL attribute. The
 * layout is chosen by message direction, its views are looked up into fields, and onSetUpView
 * fills them from the message, so the lookup must run before setup or the fields are still null.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseSmileUtils;

public class EaseChatRowXPG extends EaseChatRowText{

    private TextView contentView;
    private TextView tv_text_1;
    private TextView tv_text_2;
    private TextView tv_text_3;
    private ImageView xpg_msg_pic_url_1;

    public EaseChatRowXPG(Context context, EMMessage message,
                          int position, BaseAdapter adapter) {
        super(context, message, position, adapter);

    }

    @Override
    protected void onInflatView() {
        // Received and sent messages use separate layouts, and both must contain every id looked
        // up in onFindViewById.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_xpg : R.layout.ease_row_sent_xpg, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        tv_text_1 = (TextView) findViewById(R.id.tv_text_1);
        tv_text_2 = (TextView) findViewById(R.id.tv_text_2);
        tv_text_3 = (TextView) findViewById(R.id.tv_text_3);
        xpg_msg_pic_url_1 = (ImageView) findViewById(R.id.xpg_msg_pic_url_1);
    }


    @Override
    public void onSetUpView() {
        // The cast assumes a text body; any other body type throws ClassCastException here.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        // 设置内容
        contentView.setText(span, TextView.BufferType.SPANNABLE);

        // A missing attribute yields the empty-string default, so the view shows empty text
        // instead of failing.
        tv_text_1.setText(message.getStringAttribute("xpg_msg_test_1",""));
        tv_text_2.setText(message.getStringAttribute("xpg_msg_test_2",""));
        tv_text_3.setText(message.getStringAttribute("xpg_msg_test_3",""));
        String url = message.getStringAttribute("xpg_msg_pic_url_1","");
        // 图像
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.defalt_head)
                .error(R.drawable.defalt_head)
                .into(xpg_msg_pic_url_1);


        // Called last, after all views are filled.
        handleTextMessage();
    }

}
