/*
 * Shows a paged list of disclosure entries for the fund given by the "fundNo" extra and lets the
 * user open PrjInfoAddActivity to add one. Pull-to-refresh and load-more set page, refresh and
 * noMore and then call getArticle, whose response handler appends to or replaces list and switches
 * between the recycler and the empty view. The create controls are shown only when the friendId
 * extra is 0. After an add returns result 1000 for request 1001, the list reloads from page 1, and
 * isAddTag makes leaving the screen post a MessageEvent of type 101 on the default EventBus.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newadapter.PrjInfoAdapter;
import app.velnezo.com.newentity.MessageEvent;
import app.velnezo.com.newentity.PrjInfoEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 项目信息披露列表
 */
@ContentView(R.layout.activity_my_photos)
public class PrjInfoListActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.headview)
    HeadView2 headView;

    @ViewInject(R.id.iv_404)
    ImageView iv_404;

    @ViewInject(R.id.new_album)
    Button new_album;

    @ViewInject(R.id.iv_add_btn)
    ImageView iv_add_btn;

    @ViewInject(R.id.photos_recycle)
    XRecyclerView talkRecyclerview;

    /**
     * Shared by reference with talkAdapter; each change to it is followed by notifyDataSetChanged.
     */
    private List<PrjInfoEntity.DataBeanX.DataBean> list = new ArrayList<>();

    @ViewInject(R.id.linear_hasnoalbum)
    LinearLayout llNoMessage;
    /**
     * Page to request next; incremented before a load-more request and stepped back when that
     * request fails or returns nothing.
     */
    private int page = 1;
    /**
     * Defaults to 0 when the extra is absent; only 0 shows the create button and the add icon.
     */
    public int friendId = 0;
    private String fundNo = "";
    private PrjInfoAdapter talkAdapter;
    /**
     * Set to 1 by an empty page; load-more then stops without a request until a non-empty page
     * resets it to 0.
     */
    private int noMore = 0;
    private boolean refresh = false;
    /**
     * Set once an add succeeds, so leaving the screen posts msgEvent.
     */
    private boolean isAddTag = false;

    private MessageEvent msgEvent = new MessageEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
        initdata();
        getArticle();
    }

    private void initview() {
        friendId = getIntent().getIntExtra("friendId", 0);
        fundNo = getIntent().getStringExtra("fundNo");

        headView.setTxvTitle("项目信息披露");
        new_album.setText("创建信息披露");
        headView.getIbtReturn().setOnClickListener(this);
        iv_404.setImageResource(R.drawable.pic_404);
        new_album.setOnClickListener(this);
        iv_add_btn.setOnClickListener(this);
        iv_add_btn.setBackground(activity.getResources().getDrawable(R.drawable.add_log_icon));

        // Both create controls share the friendId rule.
        new_album.setVisibility(friendId == 0 ? View.VISIBLE : View.GONE);
        iv_add_btn.setVisibility(friendId == 0 ? View.VISIBLE : View.GONE);

        // 列表铺满父布局并去掉内边距
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) talkRecyclerview.getLayoutParams();
        // The cast assumes the recycler's parent is a FrameLayout.
        params1.height = FrameLayout.LayoutParams.MATCH_PARENT;
        params1.width = FrameLayout.LayoutParams.MATCH_PARENT;
        talkRecyclerview.setPadding(0, 0, 0, 0);
        talkRecyclerview.setLayoutParams(params1);
    }

    private void initdata() {
        // The empty view shows until the first non-empty page arrives.
        llNoMessage.setVisibility(View.VISIBLE);
        talkRecyclerview.setVisibility(View.GONE);

        talkAdapter = new PrjInfoAdapter(this, list, R.layout.prj_info_item);
        talkRecyclerview.setAdapter(talkAdapter);

        //刷新操作放在这
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay, page 1 is requested with refresh set, so the handler
                // clears the old items only once new items arrive.
                new Handler().postDelayed(() -> {
                    page = 1;
                    refresh = true;
                    getArticle();
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Without a network the spinner is stopped and page is left unchanged.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    talkRecyclerview.refreshComplete();
                    return;
                }
                if (noMore == 1) {
                    talkRecyclerview.refreshComplete();
                    talkRecyclerview.mNoMoreFootView.setState(2);
                    return;
                }
                // Incremented now; an empty, failed or unparsable response rolls it back.
                page ++;
                new Handler().postDelayed(() -> {
                    refresh = false;
                    getArticle();
                }, 500);
            }
        });
    }


    public void getArticle() {
        // doInBackground does nothing, so the request is built and sent from onPostExecute on the
        // main thread.
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                List<RequestParameter> req = new ArrayList<>();
                // Ten items per page.
                req.add(new RequestParameter("page", page));
                req.add(new RequestParameter("pageSize", 10));
                req.add(new RequestParameter("fundNo", fundNo));

                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addAllParam(req).get().url(ApiName.getQueryFundInfoDisclosureList);

                // Tag 2 passed here is the type the callback checks.
                NewCallNetUtil.apiResponse(talkRecyclerview, page == 1, activity, builder,
                        2, (o, type) -> {
                            if (type == 2) {
                                talkRecyclerview.refreshComplete();
                                if (o instanceof String) {
                                    try {
                                        PrjInfoEntity entity = mGson.fromJson(o.toString(), PrjInfoEntity.class);
                                        if (entity != null && entity.getCode() == 0) {
                                            // An empty page undoes the increment, e.g. page 3
                                            // empty goes back to 2, and noMore blocks further
                                            // load-more.
                                            if (entity.getData().getData().size() == 0) {
                                                page --;
                                                activity.excuteDelayed(talkRecyclerview, 0);
                                                noMore = 1;
                                                if (list.size() == 0) {
                                                    llNoMessage.setVisibility(View.VISIBLE);
                                                    talkRecyclerview.setVisibility(View.GONE);
                                                    iv_add_btn.setVisibility(View.GONE);
                                                }
                                            } else {
                                                // On refresh the old items are dropped only now,
                                                // once new items exist, and page is pinned back to
                                                // 1.
                                                if (refresh) {
                                                    list.clear();
                                                    page = 1;
                                                }
                                                list.addAll(entity.getData().getData());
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
                                                // Always 0 here, as this branch runs only for a
                                                // non-empty page; this re-enables load-more.
                                                noMore = entity.getData().getData().size() == 0 ? 1 : 0;
                                            }
                                        } else {
                                            activity.showToast(entity.getMsg());
                                            // Only pages above 1 are rolled back, so a failed
                                            // first page keeps page at 1.
                                            if (page > 1) page --;
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        if (page > 1) page --;
                                    }
                                }
                            }
                        });

            }
        }.execute();
    }


    @Override
    public void onClick(View v) {
        // The check guards the whole switch, so while Utils.isFastClick1() returns true no button
        // acts.
        if (!Utils.isFastClick1())
        switch (v.getId()) {
            case R.id.new_album:
            case R.id.iv_add_btn:
                Intent intent = null;
                IS_SOFT_KEY = true;

                intent = new Intent(activity, PrjInfoAddActivity.class);
                intent.putExtra("fundNo", fundNo);
                // Request code 1001 is matched with result 1000 in onActivityResult.
                startActivityForResult(intent, 1001);

                break;

            case R.id.ibtn_back:
                // The event is posted only when an add succeeded during this visit.
                if (isAddTag) {
                    msgEvent.setType(101);
                    EventBus.getDefault().post(msgEvent);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add reloads; after 500 ms the list restarts at page 1 in refresh mode
        // and isAddTag is set.
        if (resultCode == 1000 && requestCode == 1001) {
            new Handler().postDelayed(() -> {
                page = 1;
                refresh = true;
                isAddTag = true;
                getArticle();
            }, 500);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key repeats the back button's path, posting the event when needed and then
        // finishing.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isAddTag) {
                msgEvent.setType(101);
                EventBus.getDefault().post(msgEvent);
            }
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
