/*
 * Shows a paged list of exchange records, filtered by friendId when the intent passes a non-zero
 * one. getArticle runs an AsyncTask whose background step does no work. Its onPostExecute builds
 * the request on the main thread from the current page and adds or replaces results in the shared
 * list. Refresh, load-more and a return with request 1001 and result 1000 change page, refresh and
 * isLastPage before calling getArticle. The response then sets noMore, which decides whether the
 * next load-more sends a request.
 */
package app.velnezo.com.ui.wallet;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newadapter.RecordAdapter;
import app.velnezo.com.newentity.RecordEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @Description 兑换记录
 */
@ContentView(R.layout.activity_list_layout)
public class ForRecordActivity extends BaseActivity {
    @ViewInject(R.id.headview)
    HeadView2 headView;//返回
    @ViewInject(R.id.photos_recycle)
    XRecyclerView talkRecyclerview;
    private List<RecordEntity.DataBean.ListBean> list = new ArrayList<>();
    private RecordAdapter talkAdapter;
    @ViewInject(R.id.linear_hasnoalbum)
    LinearLayout llNoMessage;
    @ViewInject(R.id.iv_404)
    ImageView iv_404;
    /**
     * Copied from each successful response; when true, noMore is set so load-more stops asking for
     * pages.
     */
    private boolean isLastPage;
    private int page = 1;
    /**
     * 0 means no filter: the friendId parameter is only sent when this is non-zero.
     */
    public long friendId = 0;
    private int noMore = 0;
    private boolean refresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
        initdata();
        getArticle();
    }


    private void initview() {
        // If the extra is missing, the default 0 turns the friend filter off.
        friendId = getIntent().getLongExtra("friendId", 0);
        headView.setTxvTitle("兑换记录");

        headView.getIbtReturn().setOnClickListener(v -> finish());
    }


    private void initdata() {
        llNoMessage.setVisibility(View.VISIBLE);
        talkRecyclerview.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        talkRecyclerview.setLayoutManager(layoutManager);
        talkAdapter = new RecordAdapter(this, list);
        talkRecyclerview.setAdapter(talkAdapter);

        //刷新状态改变
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    page = 1;
                    refresh = true;
                    // Cleared so a stale last-page flag from earlier paging cannot block paging
                    // after the refresh.
                    isLastPage = false;
                    getArticle();
                }, 500);
            }

            @Override
            public void onLoadMore() {
                //没连接网络
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                    return;
                }
                //判断是否加载更多数据
                if (noMore == 1) {
                    talkRecyclerview.refreshComplete();
                    talkRecyclerview.mNoMoreFootView.setState(2);

                } else {
                    // The page advances before the request; the response callback or rollBackPage
                    // steps it back if nothing is added.
                    page++;
                    new Handler().postDelayed(() -> {
                        refresh = false;
                        getArticle();
                    }, 500);
                }
            }
        });
    }

    /**
     * 获取兑换记录
     */
    public void getArticle() {
        // doInBackground returns true at once, so onPostExecute runs on the main thread and builds
        // the request from the page value current at that time.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean execut) {
                super.onPostExecute(execut);
                // Saved so rollBackPage lowers page only if no other load has changed it. For
                // example, if page 3 fails while page is still 3, it goes back to 2.
                final int requestedPage = page;

                List<RequestParameter> req = new ArrayList<>();
                req.add(new RequestParameter("page", page));
                req.add(new RequestParameter("pageSize", 10));
                if (friendId != 0) {
                    req.add(new RequestParameter("friendId", friendId));
                }

                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addAllParam(req).get().url(ApiName.getRecord);
                NewCallNetUtil.apiResponse(talkRecyclerview, page == 1, activity, builder, 2, (o, request) -> {
                    if (request == 2) {//成功
                        talkRecyclerview.refreshComplete();

                        if (o instanceof String) {
                            try {
                                RecordEntity addCommentEntity = mGson.fromJson(o.toString(), RecordEntity.class);
                                if (addCommentEntity != null && addCommentEntity.getCode() == 0) {
                                    isLastPage = addCommentEntity.getData().isLastPage();
                                    // An empty list lowers page and sets noMore even when page was
                                    // 1.
                                    if (addCommentEntity.getData().getList().size() == 0) {
                                        page--;
                                        noMore = 1;
                                        if (list.size() == 0) {
                                            llNoMessage.setVisibility(View.VISIBLE);
                                            talkRecyclerview.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // A refresh replaces the records with this first page
                                        // instead of adding to them.
                                        if (refresh) {
                                            list.clear();
                                            page = 1;
                                        }
                                        list.addAll(addCommentEntity.getData().getList());
                                        talkAdapter.notifyDataSetChanged();
                                        if (list.size() > 0) {
                                            llNoMessage.setVisibility(View.GONE);
                                            talkRecyclerview.setVisibility(View.VISIBLE);
                                        }
                                        // The last-page flag or an empty page stops paging. For
                                        // example, 10 records with isLastPage true set noMore to
                                        // 1, and with false set it to 0.
                                        noMore = isLastPage || addCommentEntity.getData().getList().size() == 0 ? 1 : 0;
                                        activity.excuteDelayed(talkRecyclerview, 0);
                                    }
                                } else {
                                    // A non-zero code or a missing entity counts as failure and
                                    // may step the page back.
                                    rollBackPage(requestedPage);
                                }
                            } catch (Exception e) {
                                // Parse errors and null data are only printed, so page is not
                                // stepped back and the list stays as it was.
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }.execute();
    }

    /**
     * Steps back only on a load-more, only if page still equals the requested page, and never
     * below 1.
     */
    private void rollBackPage(int requestedPage) {
        if (!refresh && page == requestedPage && page > 1) {
            page--;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1000 for request 1001 reloads from page 1 after a 500 ms delay, clearing the
        // last-page flag first.
        if (resultCode == 1000 && requestCode == 1001) {
            //返回时刷新列表
            new Handler().postDelayed(() -> {
                page = 1;
                refresh = true;
                isLastPage = false;
                getArticle();
            }, 500);
        }
    }
}
