/*
 * Shows fund items with type code 1 from the invested-fund query endpoint as a single refreshable
 * list, with load-more turned off. onActivityCreated hands this fragment to the view holder class,
 * builds the adapter over rumorList, installs the refresh listener and fetches page 1.
 * getEvaluateList sends page and pageSize, and its response handler rewrites rumorList, the page
 * counter and the empty-state view. Nothing here sets isFresh to false, so each successful
 * non-empty reply replaces the whole list.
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
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;
import app.velnezo.com.viewholder.MyInvestmentPrjFragmentViewHolder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.personal_appraise_fragment)
public class MyInvestmentPrjFragment extends Basefragment implements View.OnKeyListener {

    public View itemViewMore;

    @ViewInject(R.id.iv_404)
    ImageView iv404;
    @ViewInject(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @ViewInject(R.id.reminder_tv)
    TextView reminderTv;
    @ViewInject(R.id.apprise_recycle)
    XRecyclerView appriseRecycle;
    private int noMore = 0;//没有加载更多记录
    private BaseModelRecyclerAdapter mAdapter;//适配器
    private List<CloudProjectEntity.DataBeanX.DataBean> rumorList = new ArrayList<>();
    private BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or the cast throws. The activity provides the dialog
        // removal, the Gson instance and the delayed helper used in the response handler.
        activity = (BaseActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter has to exist before the listener or the first reply calls
        // notifyDataSetChanged, so initIntentData runs first.
        initIntentData();
        initlistener();
        getEvaluateList();
    }

    /**
     * 获取数据列表
     */
    private void getEvaluateList() {
        // doInBackground returns at once, so the request is built in onPostExecute on the main
        // thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Before each request the placeholder follows the current list: it is shown when
                // the list is empty and hidden when rows remain.
                llNoMessage.setVisibility(rumorList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            protected Void doInBackground(Void... voids) {

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                List<RequestParameter> reqs = new ArrayList<>();
                reqs.add(new RequestParameter("fundTypeCode", 1));
                reqs.add(new RequestParameter("page", page));
                reqs.add(new RequestParameter("pageSize", 10));
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addAllParam(reqs).get().url(ApiName.queryFundIssueListIInvested);
                // The second argument is true only for page 1 with an empty list. That holds on
                // the first load and after every refresh, because onRefresh clears the list first.
                // The request code 20 is the same literal checked on the next line, while the page
                // size sent is 10.
                NewCallNetUtil.apiResponse(appriseRecycle, page == 1 && rumorList.size() == 0, activity, builder, 20, (o, request) -> {
                    // Replies with a different request code or a non-String body fall through
                    // untouched.
                    if (request == 20 && o instanceof String) {
                        activity.removeProgressDialog();
                        appriseRecycle.refreshComplete();
                        // Any exception while parsing or reading the reply, such as a null data
                        // object, is printed and otherwise dropped, after the dialog and refresh
                        // indicator have already been cleared.
                        try {
                            CloudProjectEntity evaluateEntity = activity.mGson.fromJson(o.toString(), CloudProjectEntity.class);//Gson转换
                            if (evaluateEntity != null) {
                                if (evaluateEntity.getCode() == 0) {
                                    List<CloudProjectEntity.DataBeanX.DataBean> dataList = evaluateEntity.getData().getData();
                                    // The page counter takes the server's curPage, not the value
                                    // that was sent.
                                    page = evaluateEntity.getData().getCurPage();
                                    // An empty first page switches the placeholder to the
                                    // no-result image, empties the list and stops.
                                    if (page == 1 && dataList.size() < 1) {
                                        iv404.setImageResource(R.drawable.no_search_result_icon);
                                        llNoMessage.setVisibility(View.VISIBLE);
                                        activity.excuteDelayed(appriseRecycle,0);
                                        rumorList.clear();
                                        mAdapter.notifyDataSetChanged();
                                        return;
                                    } else {
                                        // isFresh stays true here, so existing rows are always
                                        // cleared before the new ones are added.
                                        if (isFresh) {
                                            rumorList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        GlobalUtil.hideSoftKeyboard(activity);//隐藏软键盘
                                        // A reply naming a page above 1 with no rows sets noMore,
                                        // shows the end footer and steps page back by one. For
                                        // example, curPage 2 leaves page at 1.
                                        if (dataList.size() == 0){
                                            noMore = 1;//没有更多
                                            if (page > 1) {
                                                // 2: footer shows "no more"
                                                appriseRecycle.mNoMoreFootView.setState(2);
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
                                            // Once rows exist, the placeholder is hidden.
                                            llNoMessage.setVisibility(rumorList.size() != 0 ? View.GONE : View.VISIBLE);//是否为空的gone显示
                                            mAdapter.notifyDataSetChanged();
                                            activity.excuteDelayed(appriseRecycle,0);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
        iv404.setImageResource(R.drawable.pic_404);
        // The placeholder starts hidden, but onPreExecute shows it before the first request
        // because the list is still empty then.
        llNoMessage.setVisibility(View.GONE);
        //弄成静态
        MyInvestmentPrjFragmentViewHolder.setFragment(this);
        // The adapter is built over rumorList, and every change below mutates that list and then
        // calls notifyDataSetChanged.
        mAdapter = new BaseModelRecyclerAdapter<>(MyInvestmentPrjFragmentViewHolder.class, rumorList);
        appriseRecycle.setAdapter(mAdapter);
    }

    /**
     * 下啦刷新上啦加载事件
     */
    private void initlistener() {
        // With load-more switched off, only the initial call and pull-to-refresh send requests,
        // and onLoadMore is left empty.
        appriseRecycle.setLoadingMoreEnabled(false);
        appriseRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 and clears the rows immediately, before the reply
                // arrives.
                page = 1;
                isFresh = true;
                rumorList.clear();
                mAdapter.notifyDataSetChanged();//刷新
                getEvaluateList();
            }

            @Override
            public void onLoadMore() {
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
    }

    private int page = 1;//  页码
    private boolean isFresh = true;//  是否刷新
}
