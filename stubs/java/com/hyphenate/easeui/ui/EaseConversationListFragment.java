// Stand-in for com.hyphenate.easeui.ui.EaseConversationListFragment (classic EaseUI kit, not on
// Maven Central): a support Fragment listing the chat SDK's conversations. initView and setUpView
// run from onActivityCreated; refresh reloads the list; onConnectionDisconnected shows the error
// bar. fl_bg is a layer behind the list (empty-state views go there) and conversationListView
// the list itself.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class EaseConversationListFragment extends Fragment {

    protected FrameLayout fl_bg;
    protected EaseConversationList conversationListView;
    protected FrameLayout errorItemContainer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connectionListenerAdded;

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onConnectionConnected();
                }
            });
        }

        @Override
        public void onDisconnected(int error) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onConnectionDisconnected();
                }
            });
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        errorItemContainer = new FrameLayout(getActivity());
        errorItemContainer.setVisibility(View.GONE);
        root.addView(errorItemContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(getActivity());
        fl_bg = new FrameLayout(getActivity());
        content.addView(fl_bg, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        conversationListView = new EaseConversationList(getActivity());
        content.addView(conversationListView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
    }

    /** Loads the conversations and listens for the chat connection. */
    protected void setUpView() {
        refresh();
        try {
            EMClient.getInstance().addConnectionListener(connectionListener);
            connectionListenerAdded = true;
        } catch (RuntimeException | LinkageError e) {
            // The chat SDK is not initialised (or its native library is missing).
            onConnectionDisconnected();
        }
    }

    /** Reloads the list from the chat SDK. May be called from any thread. */
    public void refresh() {
        if (conversationListView != null) {
            conversationListView.setConversations(loadConversationList());
        }
    }

    protected void onConnectionConnected() {
        if (errorItemContainer != null) {
            errorItemContainer.setVisibility(View.GONE);
        }
    }

    protected void onConnectionDisconnected() {
        if (errorItemContainer != null) {
            errorItemContainer.setVisibility(View.VISIBLE);
        }
    }

    /** Conversations that hold messages, the most recent first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        Map<String, EMConversation> all;
        try {
            all = EMClient.getInstance().chatManager().getAllConversations();
        } catch (RuntimeException | LinkageError e) {
            return list;
        }
        if (all == null) {
            return list;
        }
        synchronized (all) {
            for (EMConversation conversation : all.values()) {
                if (conversation.getLastMessage() != null) {
                    list.add(conversation);
                }
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(time(b.getLastMessage()), time(a.getLastMessage()));
            }
        });
        return list;
    }

    private static long time(EMMessage message) {
        return message == null ? 0 : message.getMsgTime();
    }

    @Override
    public void onDestroy() {
        if (connectionListenerAdded) {
            try {
                EMClient.getInstance().removeConnectionListener(connectionListener);
            } catch (RuntimeException | LinkageError ignored) {
            }
            connectionListenerAdded = false;
        }
        super.onDestroy();
    }
}
