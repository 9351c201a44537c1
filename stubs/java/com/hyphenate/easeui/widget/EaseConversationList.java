// Stand-in for com.hyphenate.easeui.widget.EaseConversationList (classic EaseUI kit, not on Maven
// Central): a ListView of chat conversations, newest message first. Each row shows the
// conversation id, the last message and the unread count.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EaseConversationList extends ListView {

    /** The rows on screen; changed on the main thread only. */
    private final List<EMConversation> conversations = new ArrayList<>();
    /** The most recently loaded list, which getItem reads at once from any thread. */
    private volatile List<EMConversation> latest = Collections.emptyList();
    private final ConversationAdapter adapter = new ConversationAdapter();

    public EaseConversationList(Context context) {
        super(context);
        setAdapter(adapter);
    }

    /** Replaces the rows. May be called from any thread; the screen follows on the main thread. */
    public void setConversations(List<EMConversation> list) {
        final List<EMConversation> copy = list == null
                ? Collections.<EMConversation>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(list));
        latest = copy;
        Runnable update = new Runnable() {
            @Override
            public void run() {
                conversations.clear();
                conversations.addAll(copy);
                adapter.notifyDataSetChanged();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            update.run();
        } else {
            new Handler(Looper.getMainLooper()).post(update);
        }
    }

    /** The conversation at position in the latest list, or null outside it. */
    public EMConversation getItem(int position) {
        List<EMConversation> current = latest;
        if (position < 0 || position >= current.size()) {
            return null;
        }
        return current.get(position);
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowViews row;
            if (convertView == null) {
                row = new RowViews(parent.getContext());
                convertView = row.root;
                convertView.setTag(row);
            } else {
                row = (RowViews) convertView.getTag();
            }
            EMConversation conversation = conversations.get(position);
            int unread = conversation.getUnreadMsgCount();
            row.title.setText(unread > 0
                    ? conversation.conversationId() + " (" + unread + ")" : conversation.conversationId());
            row.message.setText(EaseSmileUtils.getSmiledText(parent.getContext(),
                    describe(conversation.getLastMessage())));
            return convertView;
        }

        private CharSequence describe(EMMessage message) {
            if (message == null) {
                return "";
            }
            if (message.getBody() instanceof EMTextMessageBody) {
                String text = ((EMTextMessageBody) message.getBody()).getMessage();
                return TextUtils.isEmpty(text) ? "" : text;
            }
            return "[" + message.getType() + "]";
        }
    }

    private static class RowViews {
        final LinearLayout root;
        final TextView title;
        final TextView message;

        RowViews(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            root.setPadding(pad, pad, pad, pad);
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(0xFF333333);
            title.setSingleLine(true);
            message = new TextView(context);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            message.setTextColor(0xFF999999);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            root.addView(title);
            root.addView(message);
        }
    }
}
