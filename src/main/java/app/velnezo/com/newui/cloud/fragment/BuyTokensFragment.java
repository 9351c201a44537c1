/*
 * Shows a paged list of fund items with type code 2, fetched from the invested-fund query
 * endpoint, with pull-to-refresh and load-more. onActivityCreated sets up the header and the
 * adapter, installs the refresh and load-more listener, and then requests the first page. Every
 * fetch goes through getEvaluateList. It sends page and pageSize, and on a successful reply it
 * replaces or extends rumorList depending on isFresh, takes page from the server's current page
 * and toggles the empty-state view. The listener sets page, isFresh and noMore, and the response
 * handler reads them.
 */
package app.velnezo.com.newui.cloud.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.newentity.CloudProjectEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;
import app.velnezo.com.viewholder.BuyTokensItemViewHolder;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.my_talk)
public class BuyTokensFragment extends Basefragment implements View.OnKeyListener {

    @ViewInject(R.id.head_view)
    HeadView2 headView;
    public View itemViewMore;

    @ViewInject(R.id.iv_404)
    ImageView iv404;
    @ViewInject(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @ViewInject(R.id.reminder_tv)
    TextView reminderTv;
    @ViewInject(R.id.talkRecyclerview)
    XRecyclerView talkRecyclerview;
    private int noMore = 0;//没有加载更多记录
    private BaseModelRecyclerAdapter mAdapter;//适配器
    private List<CloudProjectEntity.DataBeanX.DataBean> rumorList = new ArrayList<>();
    private BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseActivity, or attaching throws ClassCastException.
        // The activity supplies the progress dialog, the Gson instance and the delayed helper used
        // below.
        activity = (BaseActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here: initIntentData creates mAdapter, and both the listener callbacks and
        // the response handler use it, so it must exist before either can run.
        initIntentData();
        initlistener();
        getEvaluateList();
    }

    /**
     * 获取数据列表
     */
    private void getEvaluateList() {
        // The background step does no work. onPreExecute and onPostExecute run on the main thread,
        // so the dialog is shown and the request is built there.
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
                reqs.add(new RequestParameter("fundTypeCode", 2));
                reqs.add(new RequestParameter("page", page));
                reqs.add(new RequestParameter("pageSize", 10));
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addAllParam(reqs).get().url(ApiName.queryFundIssueListIInvested);
                // PERPAGE is not the page size sent to the server, which is 10. It is the request
                // code handed to apiResponse and checked again in the callback below.
                NewCallNetUtil.apiResponse(talkRecyclerview, page == 1, activity, builder, PERPAGE, (o, request) -> {
                    // A reply with another request code or a non-String body is ignored, and the
                    // dialog and refresh indicator are left as they are.
                    if (request == PERPAGE && o instanceof String) {
                        activity.removeProgressDialog();
                        talkRecyclerview.refreshComplete();
                        CloudProjectEntity evaluateEntity = activity.mGson.fromJson(o.toString(), CloudProjectEntity.class);//Gson转换
                        if (evaluateEntity != null) {
                            // Only code 0 is handled. Any other code, or a null parse result,
                            // leaves the list unchanged after the dialog and indicator have been
                            // cleared.
                            if (evaluateEntity.getCode() == 0) {
                                List<CloudProjectEntity.DataBeanX.DataBean> dataList = evaluateEntity.getData().getData();
                                // The server's current page overwrites the local counter, so page
                                // follows what was actually returned rather than what onLoadMore
                                // incremented.
                                page = evaluateEntity.getData().getCurPage();
                                // An empty first page shows the no-result placeholder, clears any
                                // rows left from before and stops there.
                                if (page == 1 && dataList.size() < 1) {
                                    iv404.setImageResource(R.drawable.no_search_result_icon);
                                    llNoMessage.setVisibility(View.VISIBLE);
                                    activity.excuteDelayed(talkRecyclerview,0);
                                    rumorList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    return;
                                } else {
                                    // isFresh is true for the first load and after onRefresh, so
                                    // the new page replaces the list; onLoadMore sets it false so
                                    // that pages append.
                                    if (isFresh) {
                                        rumorList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    GlobalUtil.hideSoftKeyboard(activity);//隐藏软键盘
                                    // An empty later page marks the end. For example, if page 3
                                    // comes back empty with curPage 3, noMore becomes 1, the
                                    // footer switches to its end state and page drops back to 2,
                                    // the last page that had rows.
                                    if (dataList.size() == 0){
                                        noMore = 1;//没有更多
                                        if (page > 1) {
                                            // 2: footer shows "no more"
                                            talkRecyclerview.mNoMoreFootView.setState(2);
                                        }
                                        if (page == 1) {
                                            rumorList.clear();
                                            iv404.setImageResource(R.drawable.no_search_result_icon);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        page--;
                                    }else {
                                        noMore = 0;
                                        rumorList.addAll(dataList);//加载下一页数据
                                        // The placeholder is hidden as soon as the list holds any
                                        // row.
                                        llNoMessage.setVisibility(rumorList.size() != 0 ? View.GONE : View.VISIBLE);//是否为空的gone显示
                                        mAdapter.notifyDataSetChanged();
                                        activity.excuteDelayed(talkRecyclerview,0);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }.execute();
    }

    /**
     * 初始化适配器
     */
    private void initIntentData() {
        //修改头部标题
        headView.setTxvTitle("我购买的");
        // The header's back button finishes the whole host activity, not only this fragment.
        headView.getIbtReturn().setOnClickListener(v -> activity.finish());
        iv404.setImageResource(R.drawable.pic_404);
        llNoMessage.setVisibility(View.VISIBLE);
        // The adapter is built over rumorList. Later code changes rumorList in place and then
        // calls notifyDataSetChanged instead of giving the adapter a new list.
        mAdapter = new BaseModelRecyclerAdapter<>(BuyTokensItemViewHolder.class, rumorList);
        talkRecyclerview.setAdapter(mAdapter);
    }

    /**
     * 下啦刷新上啦加载事件
     */
    private void initlistener() {
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging and clears the rows at once, so stale items disappear
                // before the reply arrives.
                page = 1;
                isFresh = true;
                rumorList.clear();
                mAdapter.notifyDataSetChanged();//刷新
                getEvaluateList();
            }

            @Override
            public void onLoadMore() {
                // Once an empty page has set noMore, load-more sends no request; it only closes
                // the loading state and shows the end footer. Only a later non-empty reply resets
                // noMore to 0.
                if (noMore == 1) {  //没有更多
                    talkRecyclerview.refreshComplete();//刷新完成
                    talkRecyclerview.mNoMoreFootView.setState(2);//设置footerview
                } else {
                    // The increment chooses the page to request, and the reply's curPage then
                    // replaces it.
                    page++;
                    isFresh = false;
                    getEvaluateList();
                }
            }
        });
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Returning false leaves every key event unconsumed.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private static final int PERPAGE = 20;
    private int page = 1;//  页码
    private boolean isFresh = true;//  是否刷新
}
