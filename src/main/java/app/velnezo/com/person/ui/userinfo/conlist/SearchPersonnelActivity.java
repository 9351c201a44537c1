/*
 * Search screen over a pull-to-refresh list with two modes, chosen by SearchType. At start it is
 * in mode 0: initAdapter inflates a header with a tag flow layout, positionList loads tag strings
 * into that header, and getListData loads users for an empty position into ilist with request code
 * 20. A keyboard search switches to mode 1, drops the header and pages name results from
 * getSelUser into slist with code 21. Each network call is issued from an AsyncTask's
 * onPostExecute, which runs on the main thread, and its callback updates the lists and views
 * directly.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.SearchPerAdapter;
import app.velnezo.com.adapter.SearchPersonnelAdapter;
import app.velnezo.com.definedview.LineRightLinearLayout;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.InterestedUserEntity;
import app.velnezo.com.person.personentity.PositionUserListEntity;
import app.velnezo.com.person.personrequest.SearchListReq;
import app.velnezo.com.person.ui.message.phonebook.common.CommSearchPersonListBean;
import app.velnezo.com.person.ui.message.phonebook.common.FloatingBarItemDecoration1;
import app.velnezo.com.person.ui.message.phonebook.common.IndexUtils;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 描述：通讯录搜索列表页面
 */

public class SearchPersonnelActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields, so they stay non-private for the binder to
     * assign them.
     */
    @Bind(R.id.headview)
    HeadView headview;

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;

    @Bind(R.id.id_content)
    FrameLayout idContent;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    /**
     * Grouped rows derived from ilist; setItemDecoration replaces the whole list on each call.
     */
    private ArrayList<CommSearchPersonListBean> mListBean = new ArrayList<>();
    private SearchPerAdapter mAdapter;
    private SearchPersonnelAdapter mAdapter2;
    /**
     * Created only in initAdapter's mode 0 branch, so setItemDecoration depends on that branch
     * having run first.
     */
    private LinkedHashMap<Integer, String> mHeaderList;
    private FloatingBarItemDecoration1 mItemDecoration;

    private String keyWord = "";
    /**
     * Name results for mode 1, shown by mAdapter; a page 1 response replaces them and later pages
     * append.
     */
    private List<InterestedUserEntity.DataBean> slist = new ArrayList<>();
    /**
     * Position results for mode 0, shared with mAdapter2 and emptied before each mode 0 response
     * is applied.
     */
    private List<PositionUserListEntity.ListBean> ilist = new ArrayList<>();

    private int SearchType = 0;//0、职位查询 1、按名字查询

    /**
     * These three views belong to the header that initAdapter inflates in mode 0, not to the
     * activity layout, so they stay null until that branch has run.
     */
    FlowLayout fllabel;
    TextView tvHeadTip;
    TextView tvBootomTip;
    /**
     * getListData sets these two just before starting its task, and that task's onPostExecute
     * reads them.
     */
    private String requestMethod = "";
    private int mRequestCode = 0;
    /**
     * 1-based page for name search: onRefresh and a new search reset it to 1, onLoadMore raises
     * it, and each response overwrites it with the page the server reports.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_search_list);
        ButterKnife.bind(this);
        // The order matters: initView builds the mode 0 header and adapter, and the callbacks of
        // positionList and getListData use fllabel, tvHeadTip, tvBootomTip and mHeaderList from
        // it.
        SearchType=0;
        initView();
        positionList();
        // keyWord is still empty here, so the first load asks for users with an empty position.
        getListData(keyWord);
    }

    /**
     * onActivityResult reads this to choose which item to remove from ilist after request 200
     * returns OK.
     */
    public PositionUserListEntity.ListBean curentDataBean;//记录当前选中的对象
    /**
     * Tag strings from the last positionList response, kept so that a search can redraw the tags
     * in gray.
     */
    private List<String> arr;

    /**
     * doInBackground does no work, so the task only serves to call connNewNet from onPostExecute;
     * the callback checks code 21 again before it touches the header.
     */
    private void positionList() {
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                CallNetUtil.connNewNet(activity, new BaseRequest(), "positionList", PersonUserService.class, 21, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        if (request==21){
                            if (entity.getStatus() == 1) {
                                String data = activity.mGson.toJson(entity.getData());
                                // TextUtils.isEmpty is also true for null, so a null result
                                // becomes an empty string before equals is called. An empty string
                                // then reaches fromJson, which returns null, and the null check
                                // skips the tags.
                                if (TextUtils.isEmpty(data)) {
                                    data = "";
                                }
                                // An empty JSON array shows the header's tip text in place of
                                // tags.
                                if (data.equals("[]")){
                                    tvHeadTip.setVisibility(View.VISIBLE);
                                }else {
                                    List<String> position = mGson.fromJson(data, new TypeToken<List<String>>() {
                                    }.getType());
                                    arr=position;
                                    if (position != null) {
                                        tvHeadTip.setVisibility(View.GONE);
                                        // The first color here is the accent color, while the
                                        // search path passes gray for both.
                                        initHeadFlowLayout(fllabel, position, R.layout.tag_layout_selector, getResources().getColor(R.color.color_29a1f7), getResources().getColor(R.color.color_999));
                                    }
                                }
                            } else {
                                activity.showToast(entity.getMsg());
                            }
                        }
                    }

                });
            }
        }.execute();
    }

    /**
     * Wires the back and cancel buttons to close the screen, the keyboard search action and list
     * paging, then builds the mode 0 adapter.
     */
    private void initView() {
        headview.setTxvTitle("寻找人才");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        reminderTv.setText("暂无数据");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearch.getText().toString();
                    // A search moves the screen to mode 1 for the rest of its life. page goes back
                    // to 1, and initAdapter swaps in the name adapter before getListData, whose
                    // callback notifies mAdapter.
                    recyclerview.removeAllViews();
                    keyWord=key;
                    page = 1;
                    SearchType=1;
                    initAdapter();
                    if (arr != null) {
                        // The old tags are removed and redrawn with gray for both colors, in place
                        // of the accent color used when they first loaded.
                        fllabel.removeAllViews();
                        initHeadFlowLayout(fllabel, arr, R.layout.tag_layout_selector, getResources().getColor(R.color.color_999), getResources().getColor(R.color.color_999));
                    }
                    getListData(keyWord);
                    // Hides the soft keyboard once the search has been sent.
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getListData(keyWord);
            }

            @Override
            public void onLoadMore() {
                // Only name search pages. In mode 0 the loading indicators are stopped, so the
                // list does not stay stuck in its loading state.
                if (SearchType==1) {
                    page++;
                    getListData(keyWord);
                }else {
                    recyclerview.refreshComplete();
                    recyclerview.loadMoreComplete();
                }
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        // The content view is passed only for layout parameters and the header is not attached
        // here; each call inflates a fresh header.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_tabs_select_head, (ViewGroup) findViewById(android.R.id.content), false);
        switch (SearchType) {
            case 0:

                // Resets mHeaderList and ilist so that the new adapter and decoration start empty,
                // and picks up the header's views that later callbacks use.
                llNoMessage.setVisibility(View.INVISIBLE);
                mHeaderList = new LinkedHashMap<>();
                ilist.clear();
                recyclerview.setLayoutManager(new LinearLayoutManager(this));

                mAdapter2 = new SearchPersonnelAdapter(SearchPersonnelActivity.this, ilist, R.layout.interesteduser_item_layout);
                LineRightLinearLayout lineRightLinearLayout = (LineRightLinearLayout) headView.findViewById(R.id.lineRightL);
                fllabel = (FlowLayout) headView.findViewById(R.id.fl_label);
                tvHeadTip= (TextView) headView.findViewById(R.id.tvHeadTip);
                tvHeadTip.setVisibility(View.GONE);
                tvBootomTip= (TextView) headView.findViewById(R.id.tvBootomTip);
                tvBootomTip.setVisibility(View.GONE);
                lineRightLinearLayout.getmTextView().setText("可能感兴趣的人");
                recyclerview.addHeaderView(headView);
                recyclerview.setAdapter(mAdapter2);
                break;
            case 1:
                recyclerview.setLayoutManager(new LinearLayoutManager(this));
                mAdapter = new SearchPerAdapter(activity, slist, R.layout.interesteduser_item_layout);
                // Removes the mode 0 header. slist is kept, so earlier rows stay until the next
                // page 1 response clears them.
                recyclerview.clearHeadView();
                recyclerview.setAdapter(mAdapter);
                break;
        }
    }

    /**
     * Shows the progress dialog, builds the request for the current mode and sends it. The
     * callback branches on code 20 for positions and 21 for names, and each branch removes the
     * dialog.
     */
    public void getListData(String keyWord) {
        activity.showProgressDialog();
        SearchListReq request=new SearchListReq();
        switch (SearchType){
            case 0:
                requestMethod="positionUserList";
                mRequestCode=20;
                // An empty or null keyword is sent as an empty position.
                request.setPosition(TextUtils.isEmpty(keyWord)?"":keyWord);
                break;
            case 1:
                requestMethod="getSelUser";
                // Name and page are sent only in mode 1; page holds whatever onRefresh, onLoadMore
                // or the search last set.
                request.setName(keyWord);
                request.setPage(page);
                mRequestCode=21;
                break;
        }
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // requestMethod and mRequestCode are fields, so their values are read when
                // onPostExecute runs.
                CallNetUtil.connNewNet(activity, request, requestMethod, PersonUserService.class, mRequestCode, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {

                        if (request == 20) {
                            if (entity.getStatus() == 1) {
                                String data = activity.mGson.toJson(entity.getData());

                                if (TextUtils.isEmpty(data)) {
                                    data = "";
                                }
                                activity.removeProgressDialog();
                                try {
                                    // ilist is cleared before parsing, so a null or empty result
                                    // leaves the list empty. Every branch below that completes
                                    // rebuilds the decoration, so the headers follow the current
                                    // rows.
                                    ilist.clear();
                                    PositionUserListEntity ientity = GsonUtils.parseJson(data, PositionUserListEntity.class);
                                    if (ientity == null) {
                                        // 没有数据
                                        mAdapter2.notifyDataSetChanged();
                                        tvBootomTip.setVisibility(View.VISIBLE);
                                        recyclerview.refreshComplete();
                                        recyclerview.loadMoreComplete();
                                        setItemDecoration();
                                    } else {
                                        if (ientity.getList().size()<1)
                                        {
                                            tvBootomTip.setVisibility(View.VISIBLE);
                                            mAdapter2.notifyDataSetChanged();
                                            recyclerview.refreshComplete();
                                            recyclerview.loadMoreComplete();
                                            setItemDecoration();
                                        }else {
                                        ilist.addAll(ientity.getList());
                                        mAdapter2.notifyDataSetChanged();
                                        activity.excuteDelayed(recyclerview, 0);
                                        if (ilist.size() == 0) {
                                            tvBootomTip.setVisibility(View.VISIBLE);
                                            setItemDecoration();
                                        } else {
                                            tvBootomTip.setVisibility(View.GONE);
                                            setItemDecoration();
                                        }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Parsing or update errors are only printed.
                                    e.printStackTrace();
                                }
                            } else {
                                activity.removeProgressDialog();
                                recyclerview.refreshComplete();
                                recyclerview.loadMoreComplete();
                                Toast.makeText(SearchPersonnelActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else   if (request == 21) {
                            activity.removeProgressDialog();
                            // A failed name search leaves slist unchanged, shows the server
                            // message and stops the loading indicators.
                            if (entity.getStatus() != 1) {
                                showToast(entity.getMsg());
                                recyclerview.refreshComplete();
                                recyclerview.loadMoreComplete();
                                return;
                            }
                            String data = activity.mGson.toJson(entity.getData());
                            InterestedUserEntity ientity = GsonUtils.parseJson(data, InterestedUserEntity.class);
                            if (ientity != null) {
                                // page takes the page the server reports: if the reply is page 1,
                                // slist is cleared before its rows are appended, and the no-result
                                // toast shows if it is empty; page 2 or later appends.
                                page = Integer.valueOf(ientity.getPages().getPage());
                                if (page == 1 && ientity.getData().size() < 1) {
                                    showToast("没有搜索到结果");
                                }
                                if (page == 1) {
                                    slist.clear();
                                }
                                slist.addAll(ientity.getData());
                                // The empty view shows only when no name results have built up.
                                llNoMessage.setVisibility(slist.size() != 0 ? View.GONE : View.VISIBLE);
                                mAdapter.notifyDataSetChanged();
                                activity.excuteDelayed(recyclerview, 0);
                            }
                        }
                    }


                });
            }
        }.execute();
    }

    /**
     * Converts ilist with IndexUtils, fills mHeaderList with the group headers and installs a new
     * floating bar decoration. The old one is removed first so decorations do not stack on
     * repeated loads.
     */
    private void setItemDecoration() {
        mListBean = IndexUtils.convertInterestedListIos(ilist, true);
        IndexUtils.setHeaderListData1(mHeaderList, mListBean, 2);
        if (mItemDecoration != null) {
            recyclerview.removeItemDecoration(mItemDecoration);
        }
        mItemDecoration = new FloatingBarItemDecoration1(activity, mHeaderList);
        recyclerview.addItemDecoration(mItemDecoration);
    }

    // 执行删除后刷新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 200 removes curentDataBean from ilist, and a null
        // curentDataBean ends early. The row is removed locally with no new request.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                if (curentDataBean == null)
                    return;
                ilist.remove(curentDataBean);
                if (ilist.size() == 0) {
                    llNoMessage.setVisibility(View.VISIBLE);
                } else {
                    llNoMessage.setVisibility(View.GONE);
                }
                mAdapter2.notifyDataSetChanged();
            }
        }
    }
}
