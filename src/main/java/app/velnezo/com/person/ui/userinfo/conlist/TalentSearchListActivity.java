/*
 * Search screen for talent listings: it shows hot-search tags, sends keyword searches and pages of
 * results to the server, and renders them in a pull-to-refresh list. SearchType picks the start
 * state: 0 opens on the hot-tag panel, while 1 and 2 load the first page at once. Every search
 * path (keyboard search, tag tap, refresh, load more) sets page, keyWord and isfresh and then
 * calls getListData. The reply arrives in handlerResult under request code 20, and the hot-tag
 * request uses code 30. Results accumulate in cItem, and isfresh decides whether a reply replaces
 * it or extends it.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.TalentListEntity;
import app.velnezo.com.person.personrequest.GetJobListReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.view.MyFlowLayout;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.viewholder.TalentViewHolder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TalentSearchListActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {

    @Bind(R.id.ibtn_back)
    ImageView ibtnBack;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_etborder)
    LinearLayout ll_etborder;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.net_warn)
    LinearLayout net_warn;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.fl_label_talent)
    MyFlowLayout fl_label_talent;
    @Bind(R.id.ll_hot)
    LinearLayout ll_hot;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    private BaseModelRecyclerAdapter adapter;
    /**
     * Launch mode read from the intent; 0 is the search mode with hot tags, and 1 and 2 open
     * straight into the list.
     */
    private int SearchType = 0;

    /**
     * Page last requested; each successful list reply overwrites it with the page number the
     * server reports.
     */
    private int page = 1;
    /**
     * Keyword of the current search; refresh and load more reuse it, so they page through the same
     * query.
     */
    private String keyWord = "";
    /**
     * True when the next list reply should replace cItem (new search or refresh), false when it
     * should be appended (load more).
     */
    private boolean isfresh = true;
    /**
     * Rows shown by the adapter; each change to it here is followed by notifyDataSetChanged.
     */
    private ArrayList<TalentListEntity.DataBeanX.DataBean> cItem = new ArrayList<>();
    /**
     * Cache of hot-search tags from the code 30 reply; once it is non-empty, showing the hot panel
     * rebuilds the tags from it without another request.
     */
    private List<String> list_position = new ArrayList<>();

    /**
     * Opens this screen from another BaseActivity and passes the mode as the SearchType extra,
     * which initView reads back with 0 as the default.
     */
    public static void startActivity(BaseActivity activity, int SearchType) {
        Intent intent = new Intent(activity, TalentSearchListActivity.class);
        intent.putExtra("SearchType", SearchType);
        activity.changeActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_search_list);
        // Binding must come after setContentView so the views exist, and before initView and
        // initListener, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only when Utils.isFastClick1 returns false; it then resets the hot panel
                // and the search box before closing the screen.
                if (!Utils.isFastClick1()) {
                    showHotView(true);
                    etSearch.setText("");
                    finish();
                }
            }
        });
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        net_warn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                GlobalUtil.jumpNetSet(TalentSearchListActivity.this.activity);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search key starts a query, always as a fresh search at page 1 with
                // the trimmed text. Returning true for every action consumes it, so other editor
                // actions do nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearch.getText().toString().trim();
                    keyWord = key;
                    page = 1;
                    isfresh = true;
                    getListData(page, keyWord);
                }
                return true;
            }
        });

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // 执行刷新数据的操作
                new Handler().postDelayed(() -> {
                    // After the 500 ms delay, refresh restarts at page 1 with the current keyword
                    // and replaces the rows.
                    page = 1;
                    isfresh = true;
                    getListData(page, keyWord);
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // 执行加载更多的操作
                new Handler().postDelayed(() -> {
                    // Load more asks for the next page and appends it; if that page comes back
                    // empty, handlerResult steps page back so the next attempt requests the same
                    // page again.
                    page++;
                    isfresh = false;
                    getListData(page, keyWord);
                }, 500);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the mode, lays out the header and list, then sets up the data. initAdapter must run
     * before initBySearchType because modes 1 and 2 request data at once, and that reply uses the
     * adapter.
     */
    private void initView() {
        GlobalUtil.showSoftKeyboard(this, etSearch);
        SearchType = getIntent().getIntExtra("SearchType", 0);
        //使标题栏位于状态栏下方
        LinearLayout.LayoutParams searchparam = (LinearLayout.LayoutParams) llSearch.getLayoutParams();
        // A top margin equal to the status bar height places the search bar below the status bar.
        searchparam.setMargins(0, GlobalUtil.getStatusBarHeight(this), 0, 0);
        llSearch.setLayoutParams(searchparam);

        //根据类型来判断请求数据的类型,0默认为搜索
        ibtnBack.setVisibility(SearchType == 0 ? View.GONE : View.VISIBLE);
        tvRight.setVisibility(SearchType == 0 ? View.GONE : View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_etborder.getLayoutParams();
        // With the back button hidden (mode 0), the search box gets a 15 dp left margin; with the
        // button shown, it gets no margin.
        if (ibtnBack.getVisibility() == View.VISIBLE){
            params.setMargins(0, 0,0, 0);
        }else {
            params.setMargins(DensityUtil.dip2px(activity,15), 0,0, 0);
        }
        ll_etborder.setLayoutParams(params);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        initAdapter();
        initBySearchType();
        reminderTv.setText("");
        etSearch.setHint("搜索职位/人才");
        iv_404.setImageResource(R.drawable.no_search_result_icon);
        GlobalUtil.checkNetState(net_warn, activity);
        // Stores this banner in BaseActivity's static net_warn field, which is shared by the whole
        // class rather than held per instance.
        BaseActivity.net_warn = net_warn;
    }

    private void initBySearchType() {
        switch (SearchType) {
            case 0:
                tvRight.setVisibility(View.VISIBLE);
                showHotView(true);//显示热门人才
                // Mode 0 shows a progress dialog here; it is removed when the hot-tag reply (code
                // 30) or a list reply arrives.
                activity.showProgressDialog();
                break;
            case 1:
                tvRight.setVisibility(View.GONE);
                showHotView(false);
                // Modes 1 and 2 fetch page 1 at once, using the empty starting keyword.
                getListData(page, keyWord);
                break;
            case 2:
                tvRight.setVisibility(View.GONE);
                showHotView(false);
                getListData(page, keyWord);
                break;
        }
    }


    /**
     * Switches between the hot-tag panel and the results frame; showing the panel also rebuilds or
     * requests its tags.
     */
    private void showHotView(boolean isShow) {
        if (isShow) {
            flContent.setVisibility(View.GONE);
            ll_hot.setVisibility(View.VISIBLE);
            initHotView();
        } else {
            ll_hot.setVisibility(View.GONE);
            flContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the flow layout with one tag view per string. removeAllViews runs first so repeat
     * calls do not duplicate tags, and one MarginLayoutParams with 15 dp right and bottom gaps is
     * shared by every tag.
     */
    private void initFlowLayout(MyFlowLayout flowLayout, List<String> list) {
        flowLayout.removeAllViews();
        ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = DensityUtil.dip2px(activity, 0);
        lp1.rightMargin = DensityUtil.dip2px(activity, 15);
        lp1.topMargin = DensityUtil.dip2px(activity, 0);
        lp1.bottomMargin = DensityUtil.dip2px(activity, 15);
        for (int i = 0; i < list.size(); i++) {
            String tag = list.get(i);
            TextView tv = (TextView) View.inflate(activity, R.layout.item_hot_string_tag, null);
            tv.setText(tag.trim());
            // Tapping a tag copies its text into the search box, moves the cursor to the end and
            // runs a fresh page 1 search with that text.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tv = (TextView) v;
                    String key = tv.getText().toString().trim();
                    etSearch.setText(key);
                    etSearch.setSelection(key.length());
                    page = 1;
                    keyWord = key;
                    isfresh = true;
                    getListData(page, keyWord);
                }
            });
            flowLayout.addView(tv, lp1);
            ViewGroup.LayoutParams params = tv.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setLayoutParams(params);
        }
        flowLayout.requestLayout();
    }


    /**
     * Uses the cached tags when there are any; otherwise it requests them, and the code 30 reply
     * fills the cache and builds the tags.
     */
    private void initHotView() {
        if (list_position.size() > 0) {
            initFlowLayout(fl_label_talent, list_position);
        } else {
            CallNetUtil.connNewNet(this, new BaseRequest(), "getHotMan", PersonUserService.class, 30, this);
        }
    }


    /**
     * Modes 0 to 2 share one adapter that renders cItem through TalentViewHolder; any other mode
     * leaves adapter unset.
     */
    private void initAdapter() {
        switch (SearchType) {
            case 0:
            case 1:
            case 2:
                adapter = new BaseModelRecyclerAdapter<>(TalentViewHolder.class, cItem);
                recyclerview.setAdapter(adapter);
                break;
        }
    }


    /**
     * Sends one list request, with the page as a string and the keyword as name, to method
     * talentList under request code 20 so that handlerResult routes the reply. The progress dialog
     * stays up until that reply arrives.
     */
    public void getListData(int page, String keyWord) {
        activity.showProgressDialog();
        GetJobListReq request = new GetJobListReq();
        request.setPage(page + "");
        request.setName(keyWord);

        String requestMethod = "talentList";
        switch (SearchType) {
            case 0:
                request.setName(keyWord);
                break;
        }
        CallNetUtil.connNewNet(this, request, requestMethod, PersonUserService.class, 20, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches server replies by request code: 20 for list pages and 30 for hot-search tags.
     */
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 20:
                // Status 1 means success. Any other status shows the server message and ends loading.
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    activity.removeProgressDialog();
                    recyclerview.refreshComplete();

                    switch (SearchType) {
                        case 0:
                        case 1:
                        case 2:
                            // The reply data is serialised back to JSON with Gson and then parsed
                            // into the list entity.
                            TalentListEntity.DataBeanX jobListEntity = mGson.fromJson(data, TalentListEntity.DataBeanX.class);
                            if (jobListEntity != null) {
                                List<TalentListEntity.DataBeanX.DataBean> list = jobListEntity.getData();
                                // The server's page number replaces the local one, so later
                                // refresh and load-more steps count from it.
                                page = Integer.valueOf(jobListEntity.getPages().getPage());
                                // An empty first page means there are no results: show the
                                // empty-state view, clear old rows, hide the hot panel and stop
                                // here.
                                if (page == 1 && list.size() < 1) {
                                    iv_404.setImageResource(R.drawable.no_talent_icon);
                                    reminderTv.setText("");
                                    llNoMessage.setVisibility(View.VISIBLE);
                                    activity.excuteDelayed(recyclerview, 0);
                                    cItem.clear();
                                    adapter.notifyDataSetChanged();
                                    showHotView(false);
                                    return;
                                }
                                if (isfresh) {//为true刷新为空
                                    cItem.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                GlobalUtil.hideSoftKeyboard(this);
                                // An empty later page sets the load-more footer to state 2 and
                                // steps page back by one. For example, if page 3 returns nothing,
                                // page becomes 2, so the next load more asks for page 3 again.
                                if (list.size() == 0) {
                                    if (page > 1) {
                                        recyclerview.mNoMoreFootView.setState(2);
                                    }
                                    if (page == 1) {
                                        cItem.clear();
                                        iv_404.setImageResource(R.drawable.no_talent_icon);
                                        reminderTv.setText("");
                                    }
                                    adapter.notifyDataSetChanged();
                                    page--;
                                } else {
                                    // A non-empty page leaves the hot panel and appends its rows;
                                    // on a fresh search these follow the rows cleared above.
                                    showHotView(false);
                                    cItem.addAll(list);
                                    llNoMessage.setVisibility(cItem.size() == 0 ? View.VISIBLE : View.GONE);
                                    adapter.notifyDataSetChanged();
                                    activity.excuteDelayed(recyclerview, 0);
                                }
                            }
                            break;

                    }

                } else {
                    activity.removeProgressDialog();
                    recyclerview.refreshComplete();
                    Toast.makeText(this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 30:
                // The dialog is removed before the status check, so a failed tag request also ends
                // the loading state.
                activity.removeProgressDialog();
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    List<String> positionlist = mGson.fromJson(data, new TypeToken<List<String>>() {
                    }.getType());
                    // Only a non-empty reply fills the cache; after an empty one the cache stays
                    // empty, so the next showing of the panel requests the tags again.
                    if (positionlist.size() > 0) {
                        list_position.addAll(positionlist);
                        initFlowLayout(fl_label_talent, list_position);
                    }
                }
                break;
        }
    }
}
