/*
 * Shows the user's friends as a list indexed by letter, with floating section headers and a side
 * index bar. The list is loaded from the network and loaded again on pull-to-refresh, on a refresh
 * broadcast, or when the add-friend screen returns 200. Replies reach handlerResult, which
 * replaces list and calls freshdata. freshdata rebuilds the index data, decoration, layout manager
 * and adapter from list, and switches the empty state on or off. Intent extras choose the mode
 * flag and whether the search bar is shown.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MailListAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.AddressListEntity;
import app.velnezo.com.person.ui.college.MyFragment2GuidePage;
import app.velnezo.com.person.ui.message.phonebook.common.AdressListBean;
import app.velnezo.com.person.ui.message.phonebook.common.FloatingBarItemDecoration;
import app.velnezo.com.person.ui.message.phonebook.common.IndexBar;
import app.velnezo.com.person.ui.message.phonebook.common.IndexUtils;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class MailListActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {
    @Bind(R.id.headview)
    HeadView2 headview;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.indexbar_friendlist)
    IndexBar indexBar;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;

    private LinearLayoutManager mLayoutManager;
    /**
     * Raw entries from the last non-empty server reply. freshdata converts them into rows, and
     * onActivityResult changes them in place.
     */
    private List<AddressListEntity.ListBean> list = new ArrayList<>();
    private AddressListEntity bean;
    private MailListAdapter mAdapter;
    //该自定义RecyclerView的头部The user-defined FloatingBarItemDecoration must used of LinearLayoutManager
    private FloatingBarItemDecoration mItemDecoration;
    //索引字母，按列表位置存放 Header letters keyed by list position
    private LinkedHashMap<Integer, String> mHeaderList;
    /**
     * The adapter's row data, rebuilt from list on every freshdata call. Row positions point into
     * this list, not into list.
     */
    private ArrayList<AdressListBean> mListBean = new ArrayList<>();
    private int page = 1;
    //false:普通模式     true:选人模式
    private boolean needResult;
    private String myFriend = "";
    private boolean isSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_list);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        // mHeaderList must exist before initView runs, because initView calls freshdata, which
        // fills the map and passes it to the decoration.
        mHeaderList = new LinkedHashMap<>();
        initView();
        getAddressList();

        // The receiver is registered after the first load. From then on, any
        // action_refresh_maillistactivity broadcast fetches the list again while this activity is
        // alive, and onDestroy unregisters it.
        regist();
    }

    private MyReceiver receiver;

    private void regist() {
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_refresh_maillistactivity");
        registerReceiver(receiver, intentFilter);
    }

    //广播接收器
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getAddressList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    private void initView() {
        iv_404.setImageResource(R.drawable.no_friend_icon);

        needResult = getIntent().getBooleanExtra("needResult", false);
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        // getStringExtra returns null when the extra is missing. onResume checks TextUtils.isEmpty
        // before comparing myFriend.
        myFriend = getIntent().getStringExtra("myFriend");
        ll_search.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        if (isSearch) {
            ll_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactSearchListActivity.startActivity(activity, 0);
                }
            });
        }
        headview.setTxvTitle("我的好友");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headview.setIbtnExtRes(R.drawable.publish_rumor);
        headview.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 20, the value onActivityResult checks; there, result code 200 triggers a
                // fresh load.
                changeActivity(MyAddFriendActivity.class, 20);
            }
        });
        headview.getIbtnExt().setVisibility(needResult ? View.INVISIBLE : View.VISIBLE);
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getAddressList();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // list is still empty here, so this builds an empty adapter and shows the empty state.
        // Real data arrives later through handlerResult.
        freshdata();
        mLlNoMessage.setVisibility(View.VISIBLE);
        mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerview.setVisibility(list.size() <= 0 ? View.GONE : View.VISIBLE);
    }

    private void getAddressList() {
        BaseRequest req = new BaseRequest();
        // Because this activity is passed as the callback, the reply comes back to handlerResult
        // tagged 10.
        CallNetUtil.connNewNet(activity, recyclerview, req, "getAddressList", PersonUserService.class, 10, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guide page opens only when myFriend is "1" and nothing is stored under
        // PositionFragment. This is checked on every resume, not only the first one.
        if (!TextUtils.isEmpty(myFriend) && myFriend.equals("1") && TextUtils.isEmpty(GlobalUtil.getGuidPagePositionFragment(activity, "PositionFragment"))) {
            Intent intent = new Intent(activity, MyFragment2GuidePage.class);
            if (TextUtils.isEmpty(GlobalUtil.getGuidPagePositionFragment(activity, "PositionFragment"))) {
                intent.putExtra("guidPageType", "PositionFragment");
                startActivity(intent);
                overridePendingTransition(R.anim.anima_down_in, 0);
            }
        }
    }

    private void freshdata() {
        mListBean = IndexUtils.convertAdressListBean(list, true);
        IndexUtils.setHeaderListData(mHeaderList, mListBean, 1);
        // Each call adds a new decoration, so the previous one is removed first. Without this,
        // headers from every earlier build would be drawn on top of each other.
        if (mItemDecoration != null) {
            recyclerview.removeItemDecoration(mItemDecoration);
        }
        // The new manager is kept in mLayoutManager because the index bar listener scrolls through
        // it.
        recyclerview.setLayoutManager(mLayoutManager = new LinearLayoutManager(this));
        mItemDecoration = new FloatingBarItemDecoration(this, mHeaderList);
        recyclerview.addItemDecoration(mItemDecoration);
        // The mode flag is false whenever isSearch is true, and equals needResult otherwise. For
        // example, isSearch false and needResult true gives true.
        mAdapter = new MailListAdapter(this, mListBean, R.layout.maillist_item_layout, isSearch ? !isSearch : needResult);
        recyclerview.setAdapter(mAdapter);
        Collection<String> collection = mHeaderList.values();
        List<String> indexstr = new ArrayList<>(collection);
        if (indexstr.size() > 0) {//等于0的情况为无数据
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indexBar.getLayoutParams();
            // The bar is 15dp per letter, converted to pixels. With 4 header letters it is 60dp
            // tall.
            params.height = DensityUtil.dip2px(this, 15) * indexstr.size();
            indexBar.setLayoutParams(params);
            indexBar.setNavigators(indexstr);
            indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
                @Override
                public void onTouchingStart(String s) {
                }

                @Override
                public void onTouchingLetterChanged(String s) {
                    // LinkedHashMap keeps insertion order, so the first position with the touched
                    // letter wins and is scrolled to the top with zero offset. A letter not in the
                    // map scrolls nothing.
                    for (Integer position : mHeaderList.keySet()) {
                        if (mHeaderList.get(position).equals(s)) {
                            mLayoutManager.scrollToPositionWithOffset(position, 0);
                            break;
                        }
                    }
                }

                @Override
                public void onTouchingEnd(String s) {

                }
            });
        }
        // Visibility depends on list, not mListBean. The empty container shows only when list has
        // no entries.
        mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerview.setVisibility(list.size() <= 0 ? View.GONE : View.VISIBLE);
    }

    public void setNickName(String name) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        // Sends the chosen name back to the caller with result code 100 and closes the list.
        setResult(100, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                if (resultCode == 200) {
                    getAddressList();
                }
                break;
            case 10:
                int position = -1;
                String staticX = "";
                if (data != null) {
                    position = data.getIntExtra("position", -1);
                    staticX = data.getStringExtra("staticX");

                }
                if (position != -1) {
                    // position is the row in the sorted mListBean; the entry with its uid is updated.
                    String uid = mListBean.get(position).getUid();
                    for (AddressListEntity.ListBean item : list) {
                        if (TextUtils.equals(item.getUid(), uid)) {
                            // Every entry with this uid is updated, and a null or empty staticX is
                            // stored as an empty string. freshdata then rebuilds the rows so the
                            // change shows on screen.
                            item.setStaticX(TextUtils.isEmpty(staticX) ? "" : staticX);
                        }
                    }
                    freshdata();
                }
                break;
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    // The data is turned back into JSON with Gson and parsed as AddressListEntity,
                    // which gives its generic contents typed fields.
                    String data = activity.mGson.toJson(entity.getData());
                    bean = GsonUtils.parseJson(data, AddressListEntity.class);
                    if (!TextUtils.isEmpty(bean.getCount()) && Integer.parseInt(bean.getCount()) >= 10) {
                    }
                    // Only a non-empty reply replaces list. An empty one leaves the current rows
                    // and the empty state as they were.
                    if (bean.getList().size() >= 1) {
                        list.clear();
                        list.addAll(bean.getList());
                        freshdata();
                    }
                } else {
                    // For any status other than 1, the server's message is shown as a toast and
                    // nothing else changes.
                    showToast(entity.getMsg());
                }
                break;
        }
    }
}
