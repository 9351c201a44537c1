/*
 * Searches fund-issue projects by keyword and shows the results in a paged list with
 * pull-to-refresh and load-more. The launching intent's fundTypeCode picks either a vertical list
 * or a two-column grid, and also the fund type sent to the server. The search action,
 * pull-to-refresh and load-more all reach getListData through the shared fields keyWord, page and
 * isfresh. getListData shows a progress dialog and sends a GET request. Its callback then updates
 * page, noMore, the shared list and the empty-state views.
 */
package app.velnezo.com.newui.cloud;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.newadapter.CloudProAdapter;
import app.velnezo.com.newentity.CloudProjectEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_contacts_search_list)
public class CloudSearchListActivity extends BaseActivity {
    @ViewInject(R.id.et_search)
    EditText etSearch;
    @ViewInject(R.id.headview)
    HeadView headview;
    @ViewInject(R.id.recyclerview)
    XRecyclerView recyclerview;
    @ViewInject(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @ViewInject(R.id.id_content)
    FrameLayout idContent;
    @ViewInject(R.id.ll_search)
    LinearLayout llSearch;
    @ViewInject(R.id.tv_search_cancel)
    TextView tvSearchCancel;

    @ViewInject(R.id.iv_404)
    ImageView iv_404;
    @ViewInject(R.id.ll_search_top)
    LinearLayout ll_search_top;
    @ViewInject(R.id.reminder_tv)
    TextView reminderTv;
    /**
     * True when the next response should replace the list (search or refresh); false when it
     * should be appended (load-more).
     */
    private boolean isfresh;
    /**
     * Last page number reported by the server as current, starting at 1; the next load-more
     * requests page + 1.
     */
    private int page = 1;
    /**
     * Last submitted search text. Refresh and load-more reuse it, so before a non-empty search
     * they only show the "enter search content" toast.
     */
    private String keyWord = "";
    private CloudProAdapter mAdapter;
    /**
     * Set to 1 after a page arrives with no rows, which makes load-more show the no-more footer
     * instead of requesting; reset to 0 when a page with rows arrives.
     */
    private int noMore = 0;
    /**
     * Backing list shared with mAdapter; every change is followed by notifyDataSetChanged so the
     * adapter sees it.
     */
    private List<CloudProjectEntity.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * 0 selects the vertical list and sends "1" as fundTypeCode; any other value selects the grid
     * and sends "2".
     */
    private int fundTypeCode;

    /**
     * Stores the code under the same extra key that initView reads, where a missing extra falls
     * back to 0.
     */
    public static void startActivity(BaseActivity activity, int fundTypeCode) {
        Intent intent = new Intent(activity, CloudSearchListActivity.class);
        intent.putExtra("fundTypeCode", fundTypeCode);
        activity.changeActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        fundTypeCode = getIntent().getIntExtra("fundTypeCode", 0);

        GlobalUtil.showSoftKeyboard(this, etSearch);
        // Sets the search bar's top margin to the status bar height so the bar sits below it.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_search_top.getLayoutParams(); //取控件当前的布局参数
        linearParams.setMargins(0, GlobalUtil.getStatusBarHeight(this), 0, 0);
        ll_search_top.setLayoutParams(linearParams);
        headview.setTxvTitle("");
        headview.getIbtReturn().setOnClickListener(v -> finish());
        tvSearchCancel.setOnClickListener(v -> finish());
        reminderTv.setText("暂无数据");
        iv_404.setImageResource(R.drawable.pic_404);
        // Returns true for every editor action, so all actions are consumed, but only the search
        // action starts a query.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = etSearch.getText().toString();
                keyWord = key;
                // Resetting page and setting isfresh makes the request ask for page 1 and clear
                // the old rows when the response arrives.
                page = 1;
                isfresh = true;
                getListData(keyWord);
            }

            return true;
        });


        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms, then reloads page 1 for the current keyword.
                new Handler().postDelayed(() -> {
                    page = 1;
                    isfresh = true;
                    getListData(keyWord);
                }, 500);

            }

            @Override
            public void onLoadMore() {
                // When the last page was already empty, this only stops the loading state and
                // shows the no-more footer, without any request.
                if (noMore == 1) {
                    recyclerview.refreshComplete();
                    // footer state 2: no more data
                    recyclerview.mNoMoreFootView.setState(2);

                } else {
                    new Handler().postDelayed(() -> {
                        isfresh = false;
                        getListData(keyWord);
                    }, 500);

                }
            }
        });

        // Code 0 uses a linear list with the cloud_project_item row. Other codes use a 2-span grid
        // with a tinted background, 15dp top padding and the bbs_project_item row.
        if (fundTypeCode == 0) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(manager);
            mAdapter = new CloudProAdapter(activity, list, R.layout.cloud_project_item, fundTypeCode);
        } else {
            FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(manager);
            recyclerview.setBackgroundColor(activity.getResources().getColor(R.color.color_e9eef5));
            recyclerview.setPadding(0, DensityUtil.dip2px(15), 0, 0);
            mAdapter = new CloudProAdapter(activity, list, R.layout.bbs_project_item, fundTypeCode);
        }
        recyclerview.setAdapter(mAdapter);


    }

    /**
     * An empty keyword shows a toast and returns without any request. doInBackground does no work,
     * so the request is actually built in onPostExecute on the main thread, after the progress
     * dialog is shown.
     */
    public void getListData(final String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            showToast("请输入搜索内容！");
            return;
        }
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                activity.showProgressDialog();
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                List<RequestParameter> reqs = new ArrayList<>();
                // Load-more asks for the page after the current one; page itself is only updated
                // from a successful response.
                final int reqPage = isfresh ? page : page + 1;
                reqs.add(new RequestParameter("fundTypeCode", fundTypeCode == 0 ? "1" : "2"));
                reqs.add(new RequestParameter("projName", keyWord));
                // For example, after a load-more from page 3, reqPage is 4; after a search or
                // refresh, page was reset to 1 and reqPage is 1.
                reqs.add(new RequestParameter("page", reqPage));
                reqs.add(new RequestParameter("pageSize", 10));

                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();

                builder.addAllParam(reqs).get().url(ApiName.getQueryFundIssueList);
                // Request code 20 is passed here and checked again in the callback, so only
                // responses to this request are handled below.
                NewCallNetUtil.apiResponse(recyclerview, reqPage == 1, activity, builder, 20, (response, requestCode) -> {
                    if (requestCode == 20 && response instanceof String) {
                        // The progress dialog and the refresh indicator are only cleared on this
                        // path, when the response is a String for request 20.
                        activity.removeProgressDialog();
                        recyclerview.refreshComplete();
                        CloudProjectEntity entity = mGson.fromJson(response.toString(), CloudProjectEntity.class);
                        if (entity != null) {
                            if (entity.getCode() == 0) {
                                List<CloudProjectEntity.DataBeanX.DataBean> tempList = entity.getData().getData();
                                // The page number is taken from the server's curPage rather than
                                // from reqPage.
                                page = entity.getData().getCurPage();
                                // If the first page has no rows, the no-result image and empty
                                // view are shown and any previous rows are cleared.
                                if (page == 1 && tempList.size() < 1) {
                                    // no results

                                    iv_404.setImageResource(R.drawable.no_search_result_icon);
                                    llNoMessage.setVisibility(View.VISIBLE);
                                    activity.excuteDelayed(recyclerview, 0);
                                    list.clear();
                                    mAdapter.notifyDataSetChanged();

                                } else {
                                    // A search or refresh drops the old rows before the new page
                                    // is added.
                                    if (isfresh) {
                                        list.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    GlobalUtil.hideSoftKeyboard(activity);
                                    // When a later page is empty, load-more is blocked and page is
                                    // stepped back. For example, curPage 4 with no rows leaves
                                    // page at 3, the last page that had rows.
                                    if (tempList.size() == 0) {
                                        noMore = 1;
                                        if (page > 1) {
                                            recyclerview.mNoMoreFootView.setState(2);
                                        }
                                        if (page == 1) {
                                            list.clear();
                                            iv_404.setImageResource(R.drawable.no_search_result_icon);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        page--;
                                    } else {
                                        // When a page has rows, load-more is re-enabled and the
                                        // rows are appended after any already shown.
                                        noMore = 0;
                                        list.addAll(tempList);
                                        llNoMessage.setVisibility(list.size() != 0 ? View.GONE : View.VISIBLE);
                                        mAdapter.notifyDataSetChanged();
                                        activity.excuteDelayed(recyclerview, 0);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }.execute();

    }


}
