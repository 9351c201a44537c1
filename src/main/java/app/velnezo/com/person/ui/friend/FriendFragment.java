/*
 * Shows a friend list in a pull-to-refresh XRecyclerView, with a side letter bar for jumping to
 * sections. A header row above the list holds a search entry, a new-friend-request section and a
 * no-friends hint. getAddressList sends a request tagged 10 with this fragment as the callback.
 * handlerResult parses the response into list, and freshdata rebuilds the indexed beans, the
 * position-to-label map, the floating section decoration, the adapter and the index bar from it.
 * Pull-to-refresh, visibility changes, an activity result with code 10 and the
 * action_refresh_maillistactivity broadcast all trigger a reload.
 */
package app.velnezo.com.person.ui.friend;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.FriendListAdapter;
import app.velnezo.com.adapter.NewListFriendAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.AddressListEntity;
import app.velnezo.com.person.personentity.NewAddressListEntity;
import app.velnezo.com.person.ui.message.phonebook.common.AdressListBean;
import app.velnezo.com.person.ui.message.phonebook.common.FloatingBarItemDecoration;
import app.velnezo.com.person.ui.message.phonebook.common.IndexBar;
import app.velnezo.com.person.ui.message.phonebook.common.IndexUtils;
import app.velnezo.com.person.ui.userinfo.conlist.ContactSearchListActivity;
import app.velnezo.com.person.ui.userinfo.conlist.MyAddFriendActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 类描述:好友
 */

public class FriendFragment extends Basefragment implements CallNetUtil.NewHandlerResult {

    /**
     * Set by the generated view binder in onCreateView and nulled again by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * The host activity as cast in onAttach; it supplies the Gson instance, toasts, navigation and
     * receiver registration.
     */
    private BaseActivity activity;
    private View mRootView;
    private FriendListAdapter mAdapter;
    /**
     * Maps adapter positions to index labels. Iteration follows insertion order, so when a touched
     * letter is matched, the first matching position wins.
     */
    private LinkedHashMap<Integer, String> mHeaderList;
    private FloatingBarItemDecoration mItemDecoration;
    private LinearLayoutManager mLayoutManager;
    private View mLetterHintView;
    IndexBar indexBar;
    TextView tv_search;
    LinearLayout ll_head, ll_search, ll_new_friend;
    RecyclerView recyclerview_new;
    private NewListFriendAdapter adapter;
    private PopupWindow mOperationInfoDialog;
    private ArrayList<NewAddressListEntity.DataBean> newFriendList = new ArrayList<>();
    private AddressListEntity bean;
    private List<AddressListEntity.ListBean> list = new ArrayList<>();
    private ArrayList<AdressListBean> mListBean = new ArrayList<>();
    LinearLayout mLlNoMessage;
    TextView mReminderTv;

    public FriendFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a BaseActivity; the network callbacks and
        // navigation below depend on this cast.
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtil.myStatusBar(getActivity());
        mRootView = inflater.inflate(R.layout.fragment_friend_list, null);
        // Binding must come before initView, which uses headview and recyclerview at once.
        ButterKnife.bind(this, mRootView);
        // Created before initView because freshdata, called from it, fills and reads this map.
        mHeaderList = new LinkedHashMap<>();

        // initView renders the still-empty list first, so the no-friends hint shows until
        // getAddressList's response arrives.
        initView();
        getAddressList();
        initlistener();
        registReceiver();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取新的好友申请列表
     */
    public void getNewFriendList() {
        BaseRequest request = new BaseRequest();
        // Uses its own callback rather than handlerResult, so this response never reaches
        // handlerResult even though both use tag 10.
        CallNetUtil.connNewNet(getActivity(), request, "newAddressList", PersonUserService.class, 10,
                new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        if (request == 10) {
                            if (entity.getStatus() == 1) {
                                String listjson = activity.mGson.toJson(entity.getData());
                                if (TextUtils.isEmpty(listjson)) {
                                    listjson = "";
                                }
                                newFriendList.clear();
                                newFriendList = GsonUtils.parseJsonArray(listjson, NewAddressListEntity.DataBean.class);
                                // With no pending requests the whole new-friend section is hidden;
                                // otherwise each call installs a fresh adapter over the parsed
                                // list.
                                if (newFriendList.size() == 0) {
                                    ll_new_friend.setVisibility(View.GONE);
                                } else {
                                    ll_new_friend.setVisibility(View.VISIBLE);
                                    recyclerview_new.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    adapter = new NewListFriendAdapter(FriendFragment.this, newFriendList);
                                    recyclerview_new.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // Any status other than 1 shows the server message and leaves the
                                // section unchanged.
                                activity.showToast(entity.getMsg());
                            }
                        }
                    }
                });
    }

    private void getAddressList() {
        BaseRequest request = new BaseRequest();
        // With this fragment as the callback, the response arrives in handlerResult under tag 10.
        CallNetUtil.connNewNet(activity, recyclerview, request, "getAddressList", PersonUserService.class, 10, this);
    }

    private void initView() {
        headview.setTxvTitle("好友");
        headview.getIbtReturn().setVisibility(View.INVISIBLE);
        headview.setIbtnExtRes(R.drawable.publish_rumor);
        headview.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-friend screen for a result with request code 20.
                activity.changeActivity(MyAddFriendActivity.class, 20);
            }
        });
        headview.getIbtnExt().setVisibility(View.VISIBLE);
        // The search row, the new-friend section and the empty hint live in this header, which
        // scrolls as the list's first row once it is added to recyclerview.
        View view = View.inflate(getActivity(), R.layout.head_fragment_friend_list, null);
        tv_search = (TextView) view.findViewById(R.id.tv_search);
        ll_head = (LinearLayout) view.findViewById(R.id.ll_head);
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
        ll_new_friend = (LinearLayout) view.findViewById(R.id.ll_new_friend);
        mLlNoMessage = (LinearLayout) view.findViewById(R.id.ll_no_message);
        mReminderTv = (TextView) view.findViewById(R.id.reminder_tv);
        recyclerview_new = (RecyclerView) view.findViewById(R.id.recyclerview_new);
        // The params are cast to RelativeLayout params, so ll_head must sit in a RelativeLayout;
        // its width is forced to fill the header row.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_head.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        ll_head.setLayoutParams(layoutParams);

        recyclerview.addHeaderView(view);
        indexBar = (IndexBar) mRootView.findViewById(R.id.indexbar_friendlist);
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactSearchListActivity.startActivity(activity, 0);
            }
        });
        // Runs while list is still empty, so the adapter, decoration and index bar exist before
        // any data arrives.
        freshdata();
        mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        mReminderTv.setText("还没有好友，快去添加吧~");
        recyclerview.setLoadingMoreEnabled(false);
    }

    private void initlistener() {
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms on a Handler for the current thread's looper, then reloads the
                // whole list.
                new Handler().postDelayed(() -> getAddressList(), 500);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private MyReceiver receiver;

    private void registReceiver() {
        // Registered on the host activity, so it stays registered past the fragment's views until
        // onDestroy unregisters it.
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_refresh_maillistactivity");
        activity.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads on every change of the hidden flag, both when the fragment is hidden and when it
        // is shown again.
        getAddressList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls headview and recyclerview through the generated binder; MyReceiver checks
        // recyclerview for exactly this state.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 reloads the list; results with any other code are ignored.
        switch (requestCode) {
            case 10:
                getAddressList();
                break;
            default:
                break;
        }
    }

    /**
     * -------设置adapter------
     */
    private void freshdata() {
        // Rebuilt from list on every call, so callers must update list first and then call this.
        mListBean = IndexUtils.convertAdressListBean(list, true);

        // Fills mHeaderList with positions and their section labels, which the decoration and the
        // index-bar listener read back.
        IndexUtils.setHeaderListData(mHeaderList, mListBean, 2);

        // RecyclerView draws every decoration that has been added, so without this removal each
        // refresh would stack another floating header.
        if (mItemDecoration != null) {
            recyclerview.removeItemDecoration(mItemDecoration);
        }
        recyclerview.setLayoutManager(mLayoutManager = new LinearLayoutManager(getActivity()));
        mItemDecoration = new FloatingBarItemDecoration(getActivity(), mHeaderList);
        recyclerview.addItemDecoration(mItemDecoration);
        // A new layout manager and adapter are created on each call; mLayoutManager is kept for
        // the index-bar scroll below.
        mAdapter = new FriendListAdapter(activity, mListBean, R.layout.maillist_item_layout, false);
        recyclerview.setAdapter(mAdapter);
        /**
         * 设置右边索引
         */
        List<String> indexstr = new ArrayList<>(mHeaderList.values());
        // With no labels, the index bar keeps its previous size, labels and listener.
        if (indexstr.size() > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indexBar.getLayoutParams();
            // The bar is 15 dp per label: 4 labels give four times the pixel value of 15 dp as
            // returned by DensityUtil.
            layoutParams.height = DensityUtil.dip2px(getActivity(), 15) * indexstr.size();
            indexBar.setLayoutParams(layoutParams);
            indexBar.setNavigators(indexstr);
            indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    // Scans positions in insertion order and scrolls the first one whose label
                    // equals the touched letter to the top; a letter with no match leaves the list
                    // where it is.
                    for (Integer position : mHeaderList.keySet()) {
                        if (mHeaderList.get(position).equals(s)) {
                            mLayoutManager.scrollToPositionWithOffset(position, 0);
                            break;
                        }
                    }
                }

                @Override
                public void onTouchingStart(String s) {

                }

                @Override
                public void onTouchingEnd(String s) {
                }
            });
        }
    }

    /**
     * -------索引显示dialog------
     */
    private void showLetterHintDialog(String str) {
        // The popup and its view are created once and then reused; later calls only change the
        // text shown.
        if (mOperationInfoDialog == null) {
            mLetterHintView = getActivity().getLayoutInflater().inflate(R.layout.dialog_letter_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        ((TextView) mLetterHintView.findViewById(R.id.dialog_letter_hint_textview)).setText(str);
        // Showing is posted to the decor view's queue and anchored to the content view, centred on
        // the screen.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mOperationInfoDialog.showAtLocation((View) getActivity().getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
            }
        });
    }

    private void hideLetterHintDialog() {
        mOperationInfoDialog.dismiss();
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    String listjson = activity.mGson.toJson(entity.getData());
                    bean = GsonUtils.parseJson(listjson, AddressListEntity.class);
                    // An empty list clears the previous entries and shows the no-friends hint
                    // before leaving the switch.
                    if (bean.getList().size() < 1) {
                        list.clear();
                        freshdata();
                        mLlNoMessage.setVisibility(View.VISIBLE);
                        break;
                    }
                    // The list is replaced, not appended to, so each response gives the complete
                    // list.
                    list.clear();
                    list.addAll(bean.getList());
                    freshdata();
                } else {
                    // On a failed status the old list stays, and the line below sets the hint from
                    // it.
                    activity.showToast(entity.getMsg());
                }
                mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // recyclerview is null after onDestroyView, but the receiver stays registered until
            // onDestroy, so broadcasts that arrive in between are dropped.
            if (recyclerview == null) {
                return;
            }
            getAddressList();
        }
    }
}
