/*
 * Lists articles ten per page, either the user's own or, when a friendId is passed, another
 * user's. It supports pull-to-refresh, load-more, creating an article and deleting by position.
 * Paging is coordinated through page (the page to request), loadedPage (the last page actually
 * appended), noMore and refresh. getArticle reads these fields when its response arrives to decide
 * whether to replace the list, append to it or show the empty state. Pull-to-refresh and a
 * successful create both reset the fields to page 1 with refresh set before fetching again.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newadapter.ArticleAdapter;
import app.velnezo.com.newentity.ArticleListEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.hefiles.StartTalkActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//文章列表界面，传递friendId获取别人的文章列表
public class ArticleListActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.headview)
    HeadView2 headView;
    @Bind(R.id.photos_recycle)
    XRecyclerView talkRecyclerview;
    @Bind(R.id.iv_add_btn)//新建文章
            ImageView iv_add_btn;
    @Bind(R.id.iv_404)//空页面
            ImageView iv_404;
    @Bind(R.id.new_album)
    Button new_album;
    @Bind(R.id.linear_hasnoalbum)
    LinearLayout llNoMessage;

    /**
     * The same list instance is given to ArticleAdapter; each change to it is followed by
     * notifyDataSetChanged.
     */
    private List<ArticleListEntity.DataBean.ListBean> list = new ArrayList<>();
    /**
     * The page number sent by the next getArticle call. It starts at 1 and is decremented when a
     * page comes back empty.
     */
    private int page = 1;
    /**
     * Last page whose articles were added to list.
     */
    private int loadedPage = 1;
    /**
     * 0 means the user's own articles: no friendId is sent, and the create controls are shown.
     */
    public long friendId = 0;
    private ArticleAdapter talkAdapter;
    /**
     * 1 stops onLoadMore from requesting further pages until a non-empty response resets it.
     */
    private int noMore = 0;
    /**
     * While true, the next non-empty response replaces the list instead of appending. It stays
     * true until onLoadMore clears it.
     */
    private boolean refresh = false;
    private boolean isLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_photos);
        ButterKnife.bind(this);
        initview();
        initdata();
        getArticle();
    }

    private void initview() {
        friendId = getIntent().getLongExtra("friendId", 0);

        headView.setTxvTitle("文章");
        new_album.setText("创建文章");
        headView.getIbtReturn().setOnClickListener(this);
        iv_404.setImageResource(R.drawable.pic_404);
        new_album.setOnClickListener(this);
        iv_add_btn.setOnClickListener(this);
        iv_add_btn.setBackground(activity.getResources().getDrawable(R.drawable.add_log_icon));


        new_album.setVisibility(friendId == 0 ? View.VISIBLE : View.GONE);


        //列表铺满父布局
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) talkRecyclerview.getLayoutParams();
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        talkRecyclerview.setPadding(0, 0, 0, 0);
        talkRecyclerview.setLayoutParams(layoutParams);
    }

    private void initdata() {
        // The empty state is shown first and only swapped for the list once a response brings
        // items.
        llNoMessage.setVisibility(View.VISIBLE);
        talkRecyclerview.setVisibility(View.GONE);
        talkAdapter = new ArticleAdapter(this, list, R.layout.article_item);
        talkRecyclerview.setAdapter(talkAdapter);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After 500 ms, page is reset to 1 and refresh is set, so the response replaces
                // the current items.
                new Handler().postDelayed(() -> {
                    page = 1;
                    refresh = true;
                    isLastPage = false;
                    getArticle();
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Without a network, the loading indicator is stopped and no request is made.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                } else {
                    if (noMore == 1) {
                        talkRecyclerview.refreshComplete();
                        // Footer state 2 is set on the library's no-more footer when the last page
                        // has already been reached.
                        talkRecyclerview.mNoMoreFootView.setState(2);
                    } else {
                        // The next page is based on loadedPage rather than page, so an empty or
                        // failed page is not skipped. For example, with loadedPage 2 the request
                        // asks for page 3.
                        page = loadedPage + 1;
                        new Handler().postDelayed(() -> {
                            refresh = false;
                            getArticle();
                        }, 500);
                    }
                }
            }
        });
    }

    public void getArticle() {
        // doInBackground only returns true, so the request is built and sent from onPostExecute
        // using the field values at that moment.
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

                List<RequestParameter> req = new ArrayList<>();
                req.add(new RequestParameter("page", page));
                req.add(new RequestParameter("pageSize", 10));
                if (friendId != 0) {
                    req.add(new RequestParameter("friendId", friendId));
                }

                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addAllParam(req).get().url(ApiName.getArticleList);
                // The callback reads page, refresh, list and friendId as they are when the
                // response arrives, not when the request was sent.
                NewCallNetUtil.apiResponse(talkRecyclerview, page == 1, activity, builder, 2, (o, request) -> {
                    if (request == 2) {
                        // Loading stops on any result for request code 2, including ones that fail
                        // to parse.
                        talkRecyclerview.refreshComplete();
                        if (o instanceof String) {
                            try {
                                ArticleListEntity data = mGson.fromJson(o.toString(), ArticleListEntity.class);
                                if (data != null && data.getCode() == 0) {
                                    isLastPage = data.getData().isLastPage();
                                    if (data.getData().getList().size() == 0) {
                                        // Rolls page back after an empty result. For example, a
                                        // request for page 3 that returns nothing leaves page at
                                        // 2.
                                        page--;
                                        activity.excuteDelayed(talkRecyclerview, 0);
                                        noMore = 1;
                                        // The empty state is shown only if nothing was loaded
                                        // before; existing items stay visible.
                                        if (list.size() == 0) {
                                            llNoMessage.setVisibility(View.VISIBLE);
                                            talkRecyclerview.setVisibility(View.GONE);
                                            iv_add_btn.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (refresh) {
                                            // On refresh, the old items are dropped just before
                                            // the new first page is appended.
                                            list.clear();
                                            page = 1;
                                        }
                                        list.addAll(data.getData().getList());
                                        // Records the page just appended, so the next load-more
                                        // continues from here.
                                        loadedPage = page;
                                        talkAdapter.notifyDataSetChanged();
                                        activity.excuteDelayed(talkRecyclerview, 0);

                                        if (list.size() > 0) {
                                            llNoMessage.setVisibility(View.GONE);
                                            talkRecyclerview.setVisibility(View.VISIBLE);
                                            iv_add_btn.setVisibility(friendId == 0 ? View.VISIBLE : View.GONE);
                                        } else {
                                            llNoMessage.setVisibility(View.VISIBLE);
                                            talkRecyclerview.setVisibility(View.GONE);
                                            iv_add_btn.setVisibility(View.GONE);
                                        }

                                        // Stops further loading once the server reports the last
                                        // page.
                                        noMore = isLastPage || (data.getData().getList().size() == 0) ? 1 : 0;
                                    }
                                } else {
                                    activity.showToast(data.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            }
        }.execute();
    }


    /**
     * The position must still index the same item in list when the response arrives, because
     * list.remove(position) runs only then.
     */
    public void deleteArticle(final int position, final int id) {
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                BaseOkHttpClient.Builder params = BaseOkHttpClient.newBuilder();
                params.addParam("id", id).get().url(ApiName.getArticleDelete);
                NewCallNetUtil.apiResponse(activity, params, 2, (o, request) -> {
                    if (request == 2 && o instanceof String) {
                        try {
                            JSONObject object = new JSONObject(o.toString());
                            if (object.getInt("code") == 0) {
                                // Removal is local, by index, and happens only after the server
                                // returns code 0.
                                list.remove(position);
                                talkAdapter.notifyDataSetChanged();
                                activity.excuteDelayed(talkRecyclerview, 0);

                                // The visibility is recomputed so that deleting the last item
                                // switches to the empty state.
                                if (list.size() > 0) {
                                    llNoMessage.setVisibility(View.GONE);
                                    talkRecyclerview.setVisibility(View.VISIBLE);
                                    iv_add_btn.setVisibility(friendId == 0 ? View.VISIBLE : View.GONE);
                                } else {
                                    llNoMessage.setVisibility(View.VISIBLE);
                                    talkRecyclerview.setVisibility(View.GONE);
                                    iv_add_btn.setVisibility(View.GONE);
                                }
                            } else {
                                activity.showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }.execute();

    }

    @Override
    public void onClick(View v) {
        // The click is ignored when Utils.isFastClick1 returns true.
        if (!Utils.isFastClick1()) {
            switch (v.getId()) {
                case R.id.new_album:
                case R.id.iv_add_btn://创建文章
                    IS_SOFT_KEY = true;
                    Intent intent2 = new Intent(activity, StartTalkActivity.class);
                    // Request code 1001 is matched in onActivityResult together with result code
                    // 1000.
                    startActivityForResult(intent2, 1001);
                    break;
                case R.id.ibtn_back:
                    finish();
                    break;
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000 && requestCode == 1001) {//创建文章成功
            // Reloads from page 1 after 500 ms, in the same way as pull-to-refresh.
            new Handler().postDelayed(() -> {
                page = 1;
                refresh = true;
                isLastPage = false;
                getArticle();
            }, 500);

        }
    }
}
