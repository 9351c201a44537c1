/*
 * Extends the EaseUI conversation list with an empty-state view, unread-count bookkeeping, contact
 * profile lookups and navigation into MyChatActivity. While the message listener is registered
 * (onResume to onStop), each incoming batch refreshes the list, resyncs the stored unread total
 * from the chat SDK and refetches the profile for the conversation at position 0. Tapping a
 * conversation queries the user-detail service with the conversation id as the phone. On success
 * it checks self-chat and login before opening the chat; on failure it opens the chat directly. A
 * long-press menu deletes a conversation, optionally with its messages, after subtracting that
 * conversation's unread count from the stored total.
 */
package app.velnezo.com.person.ui.message.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.UidDetailEntity;
import app.velnezo.com.person.personrequest.AddQrcodeReq;
import app.velnezo.com.person.ui.message.event.EventService;
import app.velnezo.com.person.ui.message.event.LlRippleView;
import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.net.CallNetUtil;

import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.util.NetUtils;

import java.util.List;

public class ConversationListFragment extends EaseConversationListFragment implements LlRippleView.OnRippleCompleteListener {

    private final String TAG = ConversationListFragment.class.getSimpleName();

    /**
     * This id is passed when unregistering the NOTIFY_CAL listener in onDestroy. Nothing in this
     * class changes it from -1.
     */
    int stub_cal = -1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * This is assigned in initView, and onConnectionDisconnected writes to it, so initView must
     * have run before a disconnect is reported.
     */
    private TextView errorText;

    @Override
    protected void initView() {
        super.initView();

        LinearLayout errorView = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);


        LinearLayout no_message = (LinearLayout) View.inflate(getActivity(), R.layout.layout_no_message, null);

        TextView reminder_tv = (TextView) no_message.findViewById(R.id.reminder_tv);
        reminder_tv.setText("暂无数据");

        // The empty-state layout with its no-data reminder goes into the inherited fl_bg
        // container.
        fl_bg.addView(no_message);
    }

    /**
     * Messages are handled only between onResume, which adds this listener, and onStop, which
     * removes it.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // notify new message

            if (messages.size() > 0) {
                refresh();
                receiveUnReadCount();
                // Only the conversation at position 0 gets its profile refetched, so the list must
                // be non-empty when a batch arrives.
                refreshEaseuser(conversationListView.getItem(0).conversationId());
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Undoes both registrations made in onResume.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EaseUI.getInstance().popActivity(getActivity());
    }

    /**
     * Replaces the stored total with the SDK's count and reports old and new values. Stored 3 with
     * an SDK count of 5 calls refreshUnreadNum with 3 and 5.
     */
    private void receiveUnReadCount() {

        final int oldUnread = GlobalUtil.getUnreadCount(getActivity());
        final int unread = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        GlobalUtil.setUnreadCount(getActivity(), unread);

        ListDataSave.refreshUnreadNum(getActivity(), oldUnread, unread);

    }

    /**
     * Subtracts one conversation's unread count from the stored total without asking the SDK.
     * Stored 7 minus 2 gives 5. The result is not clamped, so a stored total lower than the
     * conversation's count goes negative.
     */
    private void clickUnReadCount(int conversionUnRead) {

        final int oldUnread = GlobalUtil.getUnreadCount(getActivity());
        final int unread = oldUnread - conversionUnRead;
        GlobalUtil.setUnreadCount(getActivity(), unread);

        ListDataSave.refreshUnreadNum(getActivity(), oldUnread, unread);

    }

    @Override
    public void onDestroy() {

        // A RemoteException from unregistering is printed and ignored, so super.onDestroy still
        // runs.
        try {
            EventService.getInstance().unregisterEventListener(Constant.NOTIFY_CAL, stub_cal);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onComplete(LlRippleView rippleView) {
        // Ripple completion only shows a warning when the login flag is false; otherwise it does
        // nothing.
        boolean login_state = GlobalUtil.getIsLogin(getActivity());

        if (!login_state) {

            Toast.makeText(getActivity(), "没有登录环信", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // Makes long-press on a conversation show the menu inflated in onCreateContextMenu.
        registerForContextMenu(conversationListView);

        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                EMConversation conversation = conversationListView.getItem(position);
                final String username = conversation.conversationId();

                AddQrcodeReq req = new AddQrcodeReq();
                req.setPhone(username);
                // The peer is looked up by sending the conversation id as the phone field with
                // request code 1001.
                CallNetUtil.connNewDetailNet(getActivity(), req, "getUserDetail", PersonUserService.class, 1001, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        // On status 1 the data is re-serialized with Gson and parsed as
                        // UidDetailEntity. A null parse ends here, and no chat opens.
                        if (entity.getStatus() == 1) {

                            Gson mGson = new Gson();
                            String data = mGson.toJson(entity.getData());
                            UidDetailEntity bean = GsonUtils.parseJson(data, UidDetailEntity.class);
                            if (bean != null) {

                                final EaseUser easeUser = new EaseUser(username);
                                easeUser.setAvatar(bean.getAtourl());
                                easeUser.setNick(bean.getNickname());


                                Log.d("-----别人的环信信息", easeUser.getNick() + easeUser.getAvatar());

                                // The self-chat and login checks happen only on this success path.
                                if (username.equals(EMClient.getInstance().getCurrentUser())) {
                                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_LONG).show();
                                } else {
                                    boolean login_state = GlobalUtil.getIsLogin(getActivity());
                                    if (!login_state) {

                                        Toast.makeText(getActivity(), "未登录", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // start chat acitivity

                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(getActivity(), MyChatActivity.class);
                                                // chatType is set only for groups: 3 for chat rooms
                                                // and 2 for other groups. Single chats carry no
                                                // chatType extra.
                                                if (conversation.isGroup()) {
                                                    if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                                                        // it's chat room
                                                        intent.putExtra("chatType", 3);
                                                    } else {
                                                        intent.putExtra("chatType", 2);
                                                    }

                                                }

                                                // The conversation's unread count is subtracted just
                                                // before the chat starts, keeping the stored total
                                                // in step without an SDK query.
                                                clickUnReadCount(conversation.getUnreadMsgCount());

                                                intent.putExtra("userId", username);
                                                startActivity(intent);


                                            }
                                        });


                                    }
                                }
                            }
                        } else {


                            // If the lookup status is not 1, the chat still opens with the same
                            // extras, skipping the self-chat and login checks.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getActivity(), MyChatActivity.class);
                                    if (conversation.isGroup()) {
                                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                                            // it's chat room
                                            intent.putExtra("chatType", 3);
                                        } else {
                                            intent.putExtra("chatType", 2);
                                        }

                                    }

                                    clickUnReadCount(conversation.getUnreadMsgCount());

                                    intent.putExtra("userId", username);
                                    startActivity(intent);

                                }
                            });

                        }
                    }
                });
            }
        });


    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // With a network present, the failure is reported as a chat-server connection problem;
        // otherwise as having no network.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            errorText.setText(R.string.the_current_network);
        }
    }


    /**
     * Runs the user-detail lookup from a new thread. On status 1 with a parsed bean, it stores
     * avatar and nickname keyed by username through GlobalUtil, then refreshes the list.
     */
    public void refreshEaseuser(final String username) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                AddQrcodeReq req = new AddQrcodeReq();
                req.setPhone(username);
                CallNetUtil.connNewDetailNet(getActivity(), req, "getUserDetail", PersonUserService.class, 1001, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        // Only request code 1001 is handled, matching the code passed in this
                        // call.
                        switch (request) {
                            case 1001:
                                if (entity.getStatus() == 1) {

                                    Gson mGson = new Gson();
                                    String data = mGson.toJson(entity.getData());
                                    UidDetailEntity bean = GsonUtils.parseJson(data, UidDetailEntity.class);
                                    if (bean != null) {

                                        GlobalUtil.setContactAvatal(getActivity(), username, bean.getAtourl());
                                        GlobalUtil.setContactNick(getActivity(), username, bean.getNickname());

                                        refresh();
                                    }
                                }
                                break;
                        }

                    }
                });

            }
        }).start();


    }

    @Override
    public void onResume() {
        super.onResume();

        // Pairs with popActivity and removeMessageListener in onStop.
        EaseUI.getInstance().pushActivity(getActivity());
        EMClient.getInstance().chatManager().addMessageListener(msgListener);

    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only delete_message also removes the messages; any other item deletes the conversation
        // alone.
        boolean deleteMessage = false;
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;
        } else if (item.getItemId() == R.id.delete_conversation) {
            deleteMessage = false;
        }


        // The context-menu position selects the conversation. A null result ends handling while
        // still reporting the item as consumed.
        EMConversation tobeDeleteCons = conversationListView.getItem(((AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo()).position);
        if (tobeDeleteCons == null) {
            return true;
        }

        // The unread count is subtracted before deleting, so the stored total drops even if the
        // deletion then throws.
        clickUnReadCount(tobeDeleteCons.getUnreadMsgCount());

        // Deletion errors are printed and ignored, and the list is refreshed either way.
        try {

            // 删除会话，deleteMessage 为 true 时同时删除消息
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }


        refresh();
        return true;
    }

}
