package app.velnezo.com.person.ui.message.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Text chat with one contact (or a group / chat room) over the Easemob (hyphenate) chat SDK,
 * opened from ConversationListFragment. Extras: "userId", the conversation id (the contact's
 * phone for a single chat), and "chatType" (2 group, 3 chat room; absent for a single chat).
 * Messages other than text are listed as "[消息]".
 */
public class MyChatActivity extends BaseActivity {

    private static final int CHAT_TYPE_GROUP = 2;
    private static final int CHAT_TYPE_ROOM = 3;

    private String userId;
    private EMMessage.ChatType chatType = EMMessage.ChatType.Chat;
    private EMConversation conversation;
    private final List<EMMessage> messages = new ArrayList<>();

    private ListView lvChat;
    private EditText etMessage;
    private MessageAdapter adapter;

    private final EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            for (EMMessage message : list) {
                if (userId.equals(message.conversationId())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshMessages();
                        }
                    });
                    return;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_chat);
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        int type = getIntent().getIntExtra("chatType", 1);
        EMConversation.EMConversationType conversationType = EMConversation.EMConversationType.Chat;
        if (type == CHAT_TYPE_GROUP) {
            chatType = EMMessage.ChatType.GroupChat;
            conversationType = EMConversation.EMConversationType.GroupChat;
        } else if (type == CHAT_TYPE_ROOM) {
            chatType = EMMessage.ChatType.ChatRoom;
            conversationType = EMConversation.EMConversationType.ChatRoom;
        }
        initView();
        conversation = EMClient.getInstance().chatManager().getConversation(userId, conversationType, true);
        refreshMessages();
    }

    private void initView() {
        HeadView headView = (HeadView) findViewById(R.id.head_view);
        String nick = GlobalUtil.getContactNick(this, userId);
        headView.setTxvTitle(TextUtils.isEmpty(nick) ? userId : nick);
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvChat = (ListView) findViewById(R.id.lv_chat);
        etMessage = (EditText) findViewById(R.id.et_message);
        Button btnSend = (Button) findViewById(R.id.btn_send);
        adapter = new MessageAdapter();
        lvChat.setAdapter(adapter);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(etMessage.getText().toString().trim());
            }
        });
    }

    private void sendText(String text) {
        if (TextUtils.isEmpty(text)) {
            showToast("消息不能为空");
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        message.setChatType(chatType);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshMessages();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                showToast("发送失败");
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        etMessage.setText("");
        refreshMessages();
    }

    /**
     * Reads the conversation's messages again and marks them read.
     */
    private void refreshMessages() {
        if (conversation == null) {
            return;
        }
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        conversation.markAllMessagesAsRead();
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            lvChat.setSelection(messages.size() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        refreshMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(MyChatActivity.this).inflate(R.layout.layout_my_chat_item, parent, false);
            }
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_chat_time);
            TextView tvLeft = (TextView) convertView.findViewById(R.id.tv_chat_left);
            TextView tvRight = (TextView) convertView.findViewById(R.id.tv_chat_right);
            EMMessage message = getItem(position);
            tvTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getMsgTime()));
            String text = message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "[消息]";
            boolean received = message.direct() == EMMessage.Direct.RECEIVE;
            tvLeft.setVisibility(received ? View.VISIBLE : View.GONE);
            tvRight.setVisibility(received ? View.GONE : View.VISIBLE);
            (received ? tvLeft : tvRight).setText(text);
            return convertView;
        }
    }
}
