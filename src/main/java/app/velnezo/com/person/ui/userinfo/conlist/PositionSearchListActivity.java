/*
 * Runs a job-position search screen in two modes chosen by the SearchType extra. Mode 0 has an
 * editable field, a hot panel of history, position and company tags, and a saved search history.
 * Modes 1 and 2 show a read-only bar that opens a new mode-0 screen on tap, and they load results
 * at once. IME search, tag taps, pull-to-refresh and load-more each set the shared keyWord, page
 * and isfresh fields and then call getListData. That method maps subSearchType to the request's
 * type, fetches ten items and merges them into pItem, the list behind the adapter. showHotView
 * swaps the hot panel and the result panel.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.newadapter.NewPostionAdapter1;
import app.velnezo.com.newentity.DictPositionEntity;
import app.velnezo.com.newentity.PositionItemEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.view.MyFlowLayout;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as a network result handler: handlerResult fills the same position and company tag
 * lists as the hot-view request, for request codes 30 and 40.
 */
public class PositionSearchListActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {

    @Bind(R.id.ibtn_back)
    ImageView ibtnBack;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.fl_edit)
    FrameLayout fl_edit;
    @Bind(R.id.ll_etborder)
    LinearLayout ll_etborder;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.net_warn)
    LinearLayout net_warn;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.fl_label_position)
    MyFlowLayout fl_label_position;
    @Bind(R.id.fl_label_company)
    MyFlowLayout fl_label_company;
    @Bind(R.id.ll_hot)
    LinearLayout ll_hot;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.tv_delete_record)
    TextView tv_delete_record;
    @Bind(R.id.fl_label_record)
    MyFlowLayout fl_label_record;
    /**
     * Mode read from the intent in initView. 0 is the editable search, and 1 and 2 load results at
     * once. With any other value, initBySearchType does nothing and initAdapter leaves
     * postionAdapter null.
     */
    private int SearchType = 0;
    /**
     * Read from the intent and compared with the TYPE_ constants in getListData to choose the
     * request's type parameter.
     */
    private int subSearchType = 0;

    /**
     * Values of subSearchType, mapped in getListData to request types 0 to 3, so position gives 0
     * and major gives 3.
     */
    private static final int TYPE_POSITION = 1;
    private static final int TYPE_COMPANY = 2;
    private static final int TYPE_ADRESS = 3;
    private static final int TYPE_MAJOR = 4;

    /**
     * Adapter over pItem, created in initAdapter only for SearchType 0, 1 or 2.
     */
    private NewPostionAdapter1 postionAdapter;
    /**
     * Page to load next. A new search resets it to 1, each response overwrites it with the
     * server's curPage, and an empty later page takes it back down by one.
     */
    private int page = 1;
    /**
     * Last submitted search term. Refresh and load-more reuse it, so paging stays on the same
     * query.
     */
    private String keyWord = "";
    /**
     * When true, the next successful response clears pItem before adding, so a new search replaces
     * the old results. Load-more sets it false so pages append.
     */
    private boolean isfresh = true;

    /**
     * Both extras are read back in initView. Other screens and this one use this helper to open a
     * new search; it passes 0, 0 to get the editable mode.
     */
    public static void startActivity(BaseActivity activity, int SearchType, int subSearchType) {
        Intent intent = new Intent(activity, PositionSearchListActivity.class);
        intent.putExtra("SearchType", SearchType);
        intent.putExtra("subSearchType", subSearchType);
        activity.changeActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_search_list);
        // Must follow setContentView, since the views are looked up in the inflated layout, and
        // must precede initView, which uses them at once.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        tvRight.setOnClickListener(v -> {
            // The fast-click guard drops repeated taps. The hot panel and text are reset before
            // the screen closes.
            if (!Utils.isFastClick1()) {
                showHotView(true);
                etSearch.setText("");
                finish();
            }

        });
        ibtnBack.setOnClickListener(v -> {
            finish();
        });
        net_warn.setOnClickListener(v -> {
            GlobalUtil.jumpNetSet(activity);
        });
        // On the keyboard's search action this starts a fresh page-1 search with the trimmed text
        // and then records it in history. Returning true consumes every editor action, not only
        // search.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = etSearch.getText().toString().trim();
                keyWord = key;
                page = 1;
                isfresh = true;
                getListData(page, keyWord);
                // Empty keys and keys already in list_record are not recorded. With 10 or more
                // entries in list_record the whole list plus the key goes to the three-argument
                // setDataList. With fewer, only a one-element list holding the key is passed.
                if (!TextUtils.isEmpty(key) && !list_record.contains(key)) {
                    List<String> item = new ArrayList<>();
                    if (list_record.size() >= 10) {
                        ListDataSave.getInstance(activity, "search_record").setDataList("tag_search_record", list_record, key);
                    } else {
                        item.add(key);
                        ListDataSave.getInstance(activity, "search_record").setDataList("tag_search_record", item);
                    }
                }
            }
            return true;
        });

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms before reloading page 1 with the current keyword. isfresh is true,
                // so the response replaces the list.
                new Handler().postDelayed(() -> {
                    page = 1;
                    isfresh = true;
                    getListData(page, keyWord);
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // Advances the page and sets isfresh false, so the next page's items are
                    // appended after the existing ones.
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

    private void initView() {
        // Shows the keyboard, then pushes the search bar down by the status bar height so it is
        // not drawn under it.
        GlobalUtil.showSoftKeyboard(this, etSearch); //显示键盘
        LinearLayout.LayoutParams searchParam = (LinearLayout.LayoutParams) llSearch.getLayoutParams();
        searchParam.setMargins(0, GlobalUtil.getStatusBarHeight(this), 0, 0);
        llSearch.setLayoutParams(searchParam);

        SearchType = getIntent().getIntExtra("SearchType", 0);
        // Mode 0 hides the back button and shows the right text button, and the other modes do the
        // reverse.
        ibtnBack.setVisibility(SearchType == 0 ? View.GONE : View.VISIBLE);
        tvRight.setVisibility(SearchType == 0 ? View.VISIBLE : View.GONE);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) etSearch.getLayoutParams();
        // In mode 0 the back button was just hidden, so the border always gets a 15 dp left margin
        // and the text field none.
        if (SearchType == 0) {
            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) ll_etborder.getLayoutParams();
            if (ibtnBack.getVisibility() == View.VISIBLE) {
                lParams.setMargins(0, 0, 0, 0);
            } else {
                lParams.setMargins(DensityUtil.dip2px(activity, 15), 0, 0, 0);
            }
            params.setMargins(0, 0, 0, 0);
            ll_etborder.setLayoutParams(lParams);
        } else {
            // In the other modes the text field is indented by a quarter of the screen width, for
            // example 270 px on a 1080 px screen. Tapping the bar opens a new mode-0 search.
            params.setMargins(DensityUtil.getScreenWidth(activity) / 4, 0, 0, 0);

            fl_edit.setOnClickListener(v -> {
                if (!Utils.isFastClick1()) {
                    PositionSearchListActivity.startActivity(activity, 0, 0);
                }
            });
        }
        etSearch.setLayoutParams(params);
        if (SearchType != 0) {
            // Made non-focusable so a tap raises no keyboard and instead fires the click, which
            // opens the editable search screen.
            etSearch.setFocusable(false);
            etSearch.setOnClickListener(v -> {
                if (!Utils.isFastClick1()) {
                    PositionSearchListActivity.startActivity(activity, 0, 0);
                }
            });

        } else {
            etSearch.setFocusable(true);
        }
        subSearchType = getIntent().getIntExtra("subSearchType", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        // The adapter must exist before initBySearchType, because the response handler in
        // getListData calls postionAdapter.notifyDataSetChanged.
        initAdapter();

        initBySearchType();

        iv_404.setImageResource(R.drawable.no_search_result_icon);
        GlobalUtil.checkNetState(net_warn, activity);

        // Puts this screen's network warning view in the static BaseActivity field, where
        // BaseActivity code can reach it.
        BaseActivity.net_warn = net_warn;
    }

    /**
     * Mode 0 shows the hot panel and a progress dialog, which handlerResult removes when code 30
     * or 40 succeeds. Modes 1 and 2 show the result panel and fetch page 1 with the still-empty
     * keyword.
     */
    private void initBySearchType() {
        switch (SearchType) {
            case 0:
                tvRight.setVisibility(View.VISIBLE);
                showHotView(true);
                activity.showProgressDialog();
                break;
            case 1:
                tvRight.setVisibility(View.GONE);
                showHotView(false);
                getListData(page, keyWord);
                break;
            case 2:
                tvRight.setVisibility(View.GONE);
                showHotView(false);
                getListData(page, keyWord);
                break;
        }
    }

    /***
     * 是否展示热点搜索界面
     *
     * @param isShow
     */
    private void showHotView(boolean isShow) {
        // Showing the hot panel rebuilds it through initHotView, which reloads history and sends a
        // new hot-tag request each time.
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
     * Tag sources for the three flow layouts. list_record is also the duplicate check before a
     * keyword is saved.
     */
    private List<String> list_position = new ArrayList<>();
    private List<String> list_company = new ArrayList<>();
    private List<String> list_record = new ArrayList<>();

    /***
     * 展示所有标签
     *
     * @param flowLayout
     * @param list
     */
    private void initFlowLayout(final MyFlowLayout flowLayout, List<String> list) {
        // Rebuilds the layout from scratch: one inflated tag per entry, all sharing lp1 with 15 dp
        // right and bottom spacing. Tapping a tag copies its trimmed text into the field, puts the
        // cursor at the end and starts a fresh page-1 search.
        flowLayout.removeAllViews();
        ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp1.leftMargin = DensityUtil.dip2px(activity, 0);
        lp1.rightMargin = DensityUtil.dip2px(activity, 15);
        lp1.topMargin = DensityUtil.dip2px(activity, 0);
        lp1.bottomMargin = DensityUtil.dip2px(activity, 15);
        for (int i = 0; i < list.size(); i++) {
            String tag = list.get(i);
            TextView textView = (TextView) View.inflate(activity, R.layout.item_hot_string_tag, null);
            textView.setText(tag.trim());
            textView.setOnClickListener(v -> {
                TextView tv = (TextView) v;
                final String key = tv.getText().toString().trim();
                etSearch.setText(key);
                etSearch.setSelection(key.length());
                page = 1;
                keyWord = key;
                isfresh = true;
                getListData(page, keyWord);

            });
            flowLayout.addView(textView, lp1);     //这里第二个参数一定要设置

            // After adding, the tag's own params are forced to wrap content in both directions, so
            // each tag is sized to its text.
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(params);
        }
        // Asks the flow layout to measure and place its children again once all tags are added.
        flowLayout.requestLayout();
    }

    /**
     * 热点视图的初始化
     */
    private void initHotView() {

        // Saved history from the "search_record" store, key "tag_search_record", is appended to
        // list_record and drawn.
        list_record.addAll(ListDataSave.getInstance(activity, "search_record").getDataList("tag_search_record"));
        initFlowLayout(fl_label_record, list_record);

        // Clearing empties the in-memory list, saves the empty list with the three-argument
        // setDataList and true, and redraws an empty history layout.
        tv_delete_record.setOnClickListener(v -> {
            list_record.clear();
            ListDataSave.getInstance(activity, "search_record").setDataList("tag_search_record", list_record, true);
            initFlowLayout(fl_label_record, list_record);
        });


        // Requests hot jobs and companies with request code 30. Only a String response for code 30
        // that parses with code 0 is used, and each non-empty list adds its names to the matching
        // tag list before redrawing it.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getHotJobAndCompany);
        NewCallNetUtil.apiResponse(recyclerview, activity, builder, 30, (o, request) -> {
            if (request == 30 && o instanceof String) {
                DictPositionEntity entity = mGson.fromJson(o.toString(), DictPositionEntity.class);
                if (entity != null && entity.getCode() == 0) {
                    //获取推荐职位列表
                    List<DictPositionEntity.HotJobListBean> joblist = entity.getHotJobList();
                    if (joblist.size() > 0) {
                        for (DictPositionEntity.HotJobListBean m : joblist) {
                            list_position.add(m.getName());
                        }
                        initFlowLayout(fl_label_position, list_position);
                    }

                    //获取推荐公司列表
                    List<DictPositionEntity.HotCompanyListBean> companyList = entity.getHotCompanyList();
                    if (companyList.size() > 0) {
                        for (DictPositionEntity.HotCompanyListBean m : companyList) {
                            list_company.add(m.getName());
                        }
                        initFlowLayout(fl_label_company, list_company);
                    }
                }
            }
        });
    }


    /**
     * All three cases build the same adapter over pItem. A tapped item opens PostDetailActivity2
     * with the item's jid as "job_id".
     */
    private void initAdapter() {
        switch (SearchType) {
            case 0:
                postionAdapter = new NewPostionAdapter1(this, pItem);
                postionAdapter.setOnItemClickListener(new NewPostionAdapter1.OnRecyclerViewItemClickListener() {

                    @Override
                    public void onItemClick2(View view, PositionItemEntity.DataBeanX.DataBean data) {
                        Intent intent = new Intent(PositionSearchListActivity.this, PostDetailActivity2.class);
                        intent.putExtra("job_id", data.getJid());
                        activity.changeActivity(intent);
                    }
                });
                recyclerview.setAdapter(postionAdapter);
                break;
            case 1:
                postionAdapter = new NewPostionAdapter1(this, pItem);
                postionAdapter.setOnItemClickListener(new NewPostionAdapter1.OnRecyclerViewItemClickListener() {

                    @Override
                    public void onItemClick2(View view, PositionItemEntity.DataBeanX.DataBean data) {
                        Intent intent = new Intent(PositionSearchListActivity.this, PostDetailActivity2.class);
                        intent.putExtra("job_id", data.getJid());
                        activity.changeActivity(intent);
                    }
                });
                recyclerview.setAdapter(postionAdapter);
                break;
            case 2:
                postionAdapter = new NewPostionAdapter1(this, pItem);
                postionAdapter.setOnItemClickListener(new NewPostionAdapter1.OnRecyclerViewItemClickListener() {

                    @Override
                    public void onItemClick2(View view, PositionItemEntity.DataBeanX.DataBean data) {
                        Intent intent = new Intent(PositionSearchListActivity.this, PostDetailActivity2.class);
                        intent.putExtra("job_id", data.getJid());
                        activity.changeActivity(intent);
                    }
                });
                recyclerview.setAdapter(postionAdapter);
                break;
            default:
                break;
        }


    }

    /**
     * Shared result list. The adapter is built on it, so every change here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<PositionItemEntity.DataBeanX.DataBean> pItem = new ArrayList<PositionItemEntity.DataBeanX.DataBean>();

    /**
     * Works out the request type from SearchType and subSearchType. For example, mode 0 with
     * TYPE_ADRESS (3) gives type 2, mode 0 with 0 gives 0, and mode 2 always gives 0.
     */
    public void getListData(final int tpage, final String keyWord) {
        final int type;
        if (SearchType == 0) {
            switch (subSearchType) {
                case 0:
                case TYPE_POSITION:
                    type = 0;
                    break;
                case TYPE_COMPANY:
                    type = 1;
                    break;
                case TYPE_ADRESS:
                    type = 2;
                    break;
                case TYPE_MAJOR:
                    type = 3;
                    break;
                default:
                    type = 0;
                    break;
            }
        } else if (SearchType == 1) {
            switch (subSearchType) {
                case TYPE_POSITION:
                    type = 0;
                    break;
                case TYPE_COMPANY:
                    type = 1;
                    break;
                case TYPE_ADRESS:
                    type = 2;
                    break;
                case TYPE_MAJOR:
                    type = 3;
                    break;
                default:
                    type = 0;
                    break;
            }
        } else {
            type = 0;
        }
        // Set before the request; true only when the first page is being loaded.
        NewCallNetUtil.isShow = tpage == 1;

        // doInBackground does nothing, and the request is built in onPostExecute, which runs on
        // the main thread once the task finishes.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);

                // Sends type, keyword, page and a fixed pageSize of 10 as GET parameters under
                // request code 20. The first-page flag goes to apiResponse as well.
                List<RequestParameter> parameters = new ArrayList<>();
                parameters.add(new RequestParameter("type", type));
                parameters.add(new RequestParameter("keyword", keyWord));
                parameters.add(new RequestParameter("page", tpage));
                parameters.add(new RequestParameter("pageSize", 10));
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addAllParam(parameters).get().url(ApiName.getJobListByType);
                NewCallNetUtil.apiResponse(recyclerview, tpage == 1, activity, builder, 20, (o, request) -> {

                    if (request == 20 && o instanceof String) {
                        switch (SearchType) {
                            case 0:
                            case 1:
                            case 2:
                                // The same parsing applies to all three modes. page then takes the
                                // server's curPage rather than the requested one.
                                PositionItemEntity entity = mGson.fromJson(o.toString(), PositionItemEntity.class);
                                if (entity != null && entity.getCode() == 0) {
                                    List<PositionItemEntity.DataBeanX.DataBean> list = entity.getData().getData();
                                    page = entity.getData().getCurPage();
                                    // An empty first page shows the no-result view, clears pItem,
                                    // switches to the result panel and stops before the isfresh
                                    // step.
                                    if (page == 1 && list.size() < 1) {
                                        iv_404.setImageResource(R.drawable.no_search_result_icon);
                                        llNoMessage.setVisibility(View.VISIBLE);
                                        activity.excuteDelayed(recyclerview, 0);
                                        pItem.clear();
                                        postionAdapter.notifyDataSetChanged();
                                        showHotView(false);  //展示无搜索结果
                                        return;
                                    }
                                    // A new search or refresh drops the old results before the new
                                    // page is merged.
                                    if (isfresh) {
                                        pItem.clear();
                                        postionAdapter.notifyDataSetChanged();
                                    }
                                    GlobalUtil.hideSoftKeyboard(PositionSearchListActivity.this);
                                    // An empty later page sets the footer to state 2 and lowers
                                    // page by one. For example, if page 3 comes back empty, page
                                    // becomes 2 and the next load-more asks for 3 again.
                                    if (list.size() == 0) {
                                        if (page > 1) {
                                            //没有更多数据
                                            recyclerview.mNoMoreFootView.setState(2);
                                        }
                                        //如果第一页是0的话
                                        if (page == 1) {
                                            pItem.clear();
                                            iv_404.setImageResource(R.drawable.no_search_result_icon);
                                        }

                                        postionAdapter.notifyDataSetChanged();
                                        page--;
                                        return;
                                    } else {
                                        showHotView(false);  //展示搜索结果
                                    }
                                    // Appends the page. The no-message view shows only when pItem
                                    // is still empty after merging.
                                    pItem.addAll(list);
                                    //空数据显示
                                    llNoMessage.setVisibility(pItem.size() == 0 ? View.VISIBLE : View.GONE);

                                    postionAdapter.notifyDataSetChanged();
                                    activity.excuteDelayed(recyclerview, 0);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });

            }
        }.execute();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Handles codes 30 and 40 only when status is 1. It removes the progress dialog, converts data
     * back to JSON, parses it as a list of strings and appends it to the position or company tags,
     * redrawing only when the list is non-empty. Other codes are ignored.
     */
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 30:
                if (entity.getStatus() == 1) {
                    activity.removeProgressDialog();
                    String data = mGson.toJson(entity.getData());
                    List<String> positionlist = mGson.fromJson(data, new TypeToken<List<String>>() {
                    }.getType());
                    if (positionlist.size() > 0) {
                        list_position.addAll(positionlist);
                        initFlowLayout(fl_label_position, list_position);
                    }
                }
                break;
            case 40:
                if (entity.getStatus() == 1) {
                    activity.removeProgressDialog();
                    String data = mGson.toJson(entity.getData());
                    List<String> companylist = mGson.fromJson(data, new TypeToken<List<String>>() {
                    }.getType());
                    if (companylist.size() > 0) {
                        list_company.addAll(companylist);
                        initFlowLayout(fl_label_company, list_company);
                    }
                }
                break;
        }
    }
}
