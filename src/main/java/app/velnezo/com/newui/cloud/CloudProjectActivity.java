/*
 * Shows a paged list of token projects, either type 0 (a one-column list) or type 1 (a two-column
 * grid), chosen by the "projectType" intent extra. The type fixes the fund type code, the titles,
 * the item layout and the actions in a drop-down menu opened from the header button.
 * Pull-to-refresh and load-more both funnel into getList, which shares page, fresh and noMore with
 * the scroll listeners and appends server rows into a list the adapter reads directly. The publish
 * action first runs a server pre-check and routes the user to a publish screen or to a dialog.
 */
package app.velnezo.com.newui.cloud;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.newadapter.CloudProAdapter;
import app.velnezo.com.newentity.CloudProjectEntity;
import app.velnezo.com.newui.CreateWalletActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.CommonApiUtil;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.web3j.crypto.WalletUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 云通证 版块
 */
@ContentView(R.layout.activity_myfriends_list)
public class CloudProjectActivity extends BaseActivity {

    @ViewInject(R.id.headview)
    HeadView2 headview;
    @ViewInject(R.id.recyclerview)
    XRecyclerView recyclerview;

    /**
     * When true, the next successful response clears the list before adding rows, so a refresh
     * replaces the contents. Pull-to-refresh and a request-code-10 result set it; load-more clears
     * it.
     */
    private boolean fresh; //是否刷新列表数据
    /**
     * The same instance is handed to the adapter in freshdata, so it is changed in place and
     * followed by notifyDataSetChanged, never reassigned.
     */
    private List<CloudProjectEntity.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * 1-based page number sent with each request. After a response it is overwritten by the
     * server's current page, and it is stepped back by one when a later page comes back empty.
     */
    private int page = 1;
    private String myFriend = "";
    private CloudProAdapter mAdapter;
    /**
     * Sent both as the list filter and to the publish pre-check. initView derives it from
     * projectType.
     */
    private String fundTypeCode = "1";
    @ViewInject(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    /**
     * Set to 1 when a page after the first comes back empty. While it is 1, load-more only shows
     * the no-more footer. It returns to 0 after any non-empty page.
     */
    private int noMore = 0;
    @ViewInject(R.id.ll_search)
    LinearLayout ll_search;
    @ViewInject(R.id.iv_404)
    ImageView iv_404;
    private TextView tv_send;
    private TextView tv_my_send;
    private TextView tv_my_investment;
    /**
     * Built once in initItemPopupWindow and then only shown or dismissed through
     * changeItemPopupWindowState.
     */
    private PopupWindow mItemPopupWindow;
    public int projectType = 0; // 0 项目通证 1 个人通证
    private boolean needResult; // 是否需要结果
    @ViewInject(R.id.tv_search)
    TextView tv_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getList();
    }

    private void initView() {
        // Both extras default when absent: projectType to 0 (project list) and needResult to
        // false.
        projectType = getIntent().getIntExtra("projectType", 0);
        needResult = getIntent().getBooleanExtra("needResult", false);

        myFriend = getIntent().getStringExtra("myFriend");

        // For example, projectType 1 gives fundTypeCode "2". Any value other than 0 is treated as
        // the personal type here and in the labels below.
        fundTypeCode = projectType == 0 ? "1" : "2";
        ll_search.setOnClickListener((view) -> CloudSearchListActivity.startActivity(activity, projectType));

        headview.setTxvTitle(projectType == 0 ? "项目通证" : "个人通证");
        tv_search.setText(projectType == 0 ? "搜索项目名称" : "搜索发起人姓名");
        headview.getIbtReturn().setOnClickListener((view) -> finish());
        headview.setIbtnExtRes(R.drawable.more_dot_white_icon);
        headview.getIbtnExt().setOnClickListener((v) -> changeItemPopupWindowState(v));
        // When the caller wants a result, the menu button is hidden but keeps its space in the
        // header.
        headview.getIbtnExt().setVisibility(needResult ? View.INVISIBLE : View.VISIBLE);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a short delay the page resets to 1 and fresh is set, so the response
                // replaces the list rather than extending it.
                new Handler().postDelayed(() -> {
                    page = 1;
                    fresh = true;
                    getList();
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // When offline, no request is made and refreshComplete ends the loading state, so
                // the footer does not stay in progress.
                if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                    Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                    recyclerview.refreshComplete();
                } else {
                    if (noMore == 1) {
                        recyclerview.refreshComplete();
                        recyclerview.mNoMoreFootView.setState(2);
                    } else {
                        // The page advances before the delayed request. If that page comes back
                        // empty, getList steps it back so the next attempt asks for the same page
                        // again.
                        page = page + 1;
                        new Handler().postDelayed(() -> {
                            fresh = false;
                            getList();
                        }, 500);
                    }
                }
            }
        });
        // The adapter must exist before onCreate calls getList, because the response handler calls
        // mAdapter.notifyDataSetChanged.
        freshdata();
        initItemPopupWindow();
    }

    private void initItemPopupWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.icon_text_item, null);
        tv_send = view.findViewById(R.id.tv_send);
        tv_my_send = view.findViewById(R.id.tv_my_send);
        tv_my_investment = view.findViewById(R.id.tv_my_investment);
        tv_send.setText(projectType == 0 ? "发项目" : "创建通证");
        tv_my_send.setText(projectType == 0 ? "我发布的项目" : "我购买的");
        tv_my_investment.setText(projectType == 0 ? "我投资的项目" : "我的购买人");
        setCompoundDrawablesValue(projectType == 0 ? R.drawable.send_prj_icon : R.drawable.create_bbs_icon, tv_send);
        setCompoundDrawablesValue(projectType == 0 ? R.drawable.send_myprj_icon : R.drawable.my_token_icon, tv_my_send);
        setCompoundDrawablesValue(projectType == 0 ? R.drawable.my_investment_icon : R.drawable.my_tokenper_icon, tv_my_investment);
        tv_send.setOnClickListener((v) -> {
            changeItemPopupWindowState(headview.getIbtnExt());
            preCheckPublishFund();
        });
        // One Intent is shared by both menu listeners. putExtra overwrites "tabTag", so each click
        // sends only its own tab: 0 for published projects, 1 for invested ones.
        Intent intent = new Intent();
        intent.setClass(activity, AboutMyPrjActivity.class);
        tv_my_send.setOnClickListener((v) -> {
                    changeItemPopupWindowState(headview.getIbtnExt());
                    if (projectType == 0) {
                        intent.putExtra("tabTag", 0);
                        activity.changeActivity(intent);
                    } else
                        activity.changeActivity(BuyTokensActivity.class);
                }
        );
        tv_my_investment.setOnClickListener((v) -> {
            changeItemPopupWindowState(headview.getIbtnExt());
            if (projectType == 0) {
                intent.putExtra("tabTag", 1);
                activity.changeActivity(intent);
            } else {
                Intent intent1 = new Intent(activity, InvestorsListActivity.class);
                intent1.putExtra("fundNo", "");
                activity.changeActivity(intent1);
            }

        });


        // The content view must be focusable in touch mode for the focusable popup to take input.
        view.setFocusableInTouchMode(true);
        mItemPopupWindow = new PopupWindow(view, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so touches outside the focusable popup dismiss it.
        // Dismissing restores full window opacity, which undoes the dimming applied when the popup
        // was shown.
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mItemPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    private void preCheckPublishFund() {
        // The callback result is cast to int, so it must be an Integer. A null result, or any
        // value outside -1, 0, 1 and 2, does nothing. -1 opens the publish screen for the current
        // type. 0, 1 and 2 each show a dialog whose button leads to another screen.
        CommonApiUtil.preCheckPublishFund(activity, fundTypeCode, new HandlerInterface() {
            @Override
            public void callBack(Object current, Object result) {
                if (result != null) {
                    int mResult = (int) result;
                    if (mResult == -1) {
                        if (projectType == 0) {
                            IS_SOFT_KEY = true;
                            // Request code 10 makes onActivityResult reload from page 1 when this
                            // screen returns RESULT_OK.
                            activity.changeActivity(SendPrjActivity.class, 10);
                        } else {
                            String currentWallet = GlobalUtil.getUserPhoneWalletAddr(activity, GlobalUtil
                                    .getUserPhone(activity));
                            // For the personal type, creating a token also needs a wallet address
                            // for the user's phone that web3j accepts as valid. Otherwise a dialog
                            // offers wallet creation.
                            if (WalletUtils.isValidAddress(currentWallet)) {
                                activity.changeActivity(CreateTokensActivity.class, 10);
                            } else {
                                DialogUtil.schedulTipsAlert(activity, "<font>您还未创建钱包，无法创建通证！</font>",
                                        "提示", "去创建", 0, new HandlerInterface() {
                                            @Override
                                            public void callBack(Object current, Object result) {
                                                IS_SOFT_KEY = true;
                                                activity.changeActivity(CreateWalletActivity.class);
                                            }
                                        });
                            }
                        }
                    } else if (mResult == 0) {
                        DialogUtil.schedulTipsAlert(activity, "<font>您的刀值等级不够，无法发布项目。<br>请提升您的刀值！</font>",
                                "提示", "去提升刀值", 0, new HandlerInterface() {
                                    @Override
                                    public void callBack(Object current, Object result) {
                                        activity.changeActivity(EditResumeActivity2.class);
                                    }
                                });
                    } else if (mResult == 1) {
                        DialogUtil.schedulTipsAlert(activity, "<font>您还没进行实名认证，<br>实名认证后，可进行投资、发布项目及创建通证</font>",
                                "提示", "去实名认证", 0, new HandlerInterface() {
                                    @Override
                                    public void callBack(Object current, Object result) {
                                        activity.changeActivity(CaBbsInfoActivity.class);
                                    }
                                });
                    } else if (mResult == 2) {
                        DialogUtil.schedulTipsAlert(activity, "<font>您还没创建钱包账户</font>",
                                "提示", "去创建", 0, new HandlerInterface() {
                                    @Override
                                    public void callBack(Object current, Object result) {
                                        IS_SOFT_KEY = true;
                                        activity.changeActivity(CreateWalletActivity.class);
                                    }
                                });
                    }
                }
            }
        });
    }


    /**
     * 给textView设置左侧图片
     */
    public void setCompoundDrawablesValue(int value, TextView textView) {
        // value 是图片资源id，textView是被操作的对象
        Drawable drawable = getResources().getDrawable(value);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // setCompoundDrawables draws with the drawable's current bounds, unlike the variant that
        // uses intrinsic bounds. That is why bounds are set just above.
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    private void changeItemPopupWindowState(View anchorView) {
        // Each menu item calls this while the popup is showing, so a click closes the menu before
        // navigating. The dismiss listener then restores the window alpha.
        if (mItemPopupWindow.isShowing()) {
            mItemPopupWindow.dismiss();
        } else {
            // The window is dimmed before the popup appears. 0.5f halves the opacity of the whole
            // activity window behind the menu.
            backgroundAlpha(0.5f);
            mItemPopupWindow.showAsDropDown(anchorView);
        }
    }

    /**
     * 设置屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing alpha on the window attributes affects the entire activity window, not a single
        // view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 分页获取通证列表
     */
    private void getList() {
        List<RequestParameter> reqs = new ArrayList<>();
        reqs.add(new RequestParameter("fundTypeCode", fundTypeCode));
        reqs.add(new RequestParameter("page", page));
        // Ten rows per page. A shorter page does not set noMore; only an empty page does.
        reqs.add(new RequestParameter("pageSize", 10));

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addAllParam(reqs).get().url(ApiName.getQueryFundIssueList);
        // The request is tagged 20 and the callback checks for 20, so responses with other request
        // codes are ignored.
        NewCallNetUtil.apiResponse(recyclerview, page == 1, activity, builder, 20, (result, requestCode) -> {
            if (requestCode == 20) {
                boolean isString = result instanceof String;
                try {
                    if (isString) {
                        // Responses that are not Strings are skipped silently. Parse or access
                        // errors are caught and printed, leaving the list unchanged.
                        CloudProjectEntity entity = mGson.fromJson(result.toString(), CloudProjectEntity
                                .class);
                        if (null != entity && entity.getCode() == 0) {
                            List<CloudProjectEntity.DataBeanX.DataBean> items = entity.getData().getData();
                            // The server's current page replaces the local counter, so later
                            // load-more steps continue from what the server reports.
                            page = entity.getData().getCurPage();
                            // An empty first page shows the no-result view, clears any old rows,
                            // hides the list and stops here. Neither fresh nor noMore is touched
                            // on this path.
                            if (page == 1 && items.size() < 1) {
                                iv_404.setImageResource(R.drawable.no_search_result_icon);
                                mLlNoMessage.setVisibility(View.VISIBLE);
                                activity.excuteDelayed(recyclerview, 0);
                                list.clear();
                                mAdapter.notifyDataSetChanged();
                                recyclerview.setVisibility(View.GONE);
                                return;
                            }
                            // Clearing before the emptiness check below means a refreshed but
                            // empty later page also empties the list.
                            if (fresh) {
                                list.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            GlobalUtil.hideSoftKeyboard(CloudProjectActivity.this);
                            // Example: pages 1 to 3 are loaded, load-more asks for page 4, and the
                            // server returns page 4 with no rows. noMore becomes 1, the footer
                            // shows no more, and page falls back to 3.
                            if (items.size() == 0) {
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
                                // A non-empty page lifts the no-more state, so load-more can
                                // request the next page again.
                                noMore = 0;
                                list.addAll(items);
                                // Visibility follows the whole accumulated list, not just this
                                // page, so a non-empty append always shows the list and hides the
                                // empty view.
                                mLlNoMessage.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                                recyclerview.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                                mAdapter.notifyDataSetChanged();
                                activity.excuteDelayed(recyclerview, 0);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void freshdata() {
        if (projectType == 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(layoutManager);
            mAdapter = new CloudProAdapter(activity, list, R.layout.cloud_project_item, projectType);
        } else {
            FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 2);
            layoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setBackgroundColor(activity.getResources().getColor(R.color.color_e9eef5));
            mAdapter = new CloudProAdapter(activity, list, R.layout.bbs_project_item, projectType);
        }
        recyclerview.setAdapter(mAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from screens opened with request code 10 that finished with RESULT_OK
        // reload the list from page 1 with fresh set.
        if (resultCode == RESULT_OK && requestCode == 10) {
            page = 1;
            fresh = true;
            getList();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly and returns false, and the superclass
        // handler is not called for it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
