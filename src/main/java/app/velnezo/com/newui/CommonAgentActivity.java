/*
 * Hosts a web page in the BaseAgentWeb container, set up from launch extras. onCreate reads the
 * URL and the display flags, builds the optional header with its back button, text button and
 * overflow menu, and then loads the URL into ll_agentweb through the base class. The header's back
 * button steps back through the web view's history before it closes the screen. The overflow
 * PopupWindow dims the window while it is open and restores it on dismiss. onDestroy resets the
 * shared ReqConstant.INT_UID.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.person.ui.position.PublishPositionActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.BaseAgentWeb;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.ui.wallet.ForRecordActivity;
import app.velnezo.com.ui.wallet.VccWithdrawalsActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ShareUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class CommonAgentActivity extends BaseAgentWeb {


    @Bind(R.id.headview)
    HeadView2 headview;

    @Bind(R.id.ll_agentweb)
    LinearLayout ll_agentweb;
    private boolean isTitle = false;
    private boolean isRightTag = false;
    private String mUrl;
    private String rightTag;
    private PopupWindow mItemPopupWindow;
    private TextView tv_intent;
    private TextView tv_collect;
    /**
     * Stays -1 unless the launch intent sets it; only the value 1 adds a status-bar-height top
     * margin to the web container.
     */
    private int ll_agentwebPadding = -1;

    /**
     * @param mActivity
     * @param urlPath
     * @param isTitle   是否显示标题
     */
    public static void getInstance(BaseActivity mActivity, String urlPath, boolean isTitle) {
        // Sets only urlPath and isTitle, so rightTag stays null and ll_agentwebPadding stays -1
        // for pages opened this way.
        Intent intent = new Intent(mActivity, CommonAgentActivity.class);
        intent.putExtra("urlPath", urlPath);
        intent.putExtra("isTitle", isTitle);
        mActivity.changeActivity(intent);
    }

    /**
     * @param mActivity
     * @param urlPath
     * @param isTitle    是否显示标题
     * @param isRightTag 是否显示右侧按钮
     */
    public static void getInstance(BaseActivity mActivity, String urlPath, boolean isTitle, boolean isRightTag) {
        Intent intent = new Intent(mActivity, CommonAgentActivity.class);
        intent.putExtra("urlPath", urlPath);
        intent.putExtra("isTitle", isTitle);
        // Also turns on the overflow menu button in the header.
        intent.putExtra("isRightTag", isRightTag);
        mActivity.changeActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentweb_layout);
        // Must follow setContentView so the binder can find headview and ll_agentweb in the
        // inflated layout.
        ButterKnife.bind(this);
        Intent extra = getIntent();
        mUrl = extra.getStringExtra("urlPath");
        rightTag = extra.getStringExtra("rightTag");
        isTitle = extra.getBooleanExtra("isTitle", false);
        isRightTag = extra.getBooleanExtra("isRightTag", false);
        ll_agentwebPadding = extra.getIntExtra("ll_agentwebPadding",-1);
        // With isTitle false the whole header, including the finish button made visible next,
        // stays hidden.
        headview.setVisibility(isTitle ? View.VISIBLE : View.GONE);
        headview.getIbtnFinish().setVisibility(View.VISIBLE);
        headview.getIbtnFinish().setOnClickListener(v -> {
            finish();
        });
       if(ll_agentwebPadding == 1){
           LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_agentweb.getLayoutParams();
           params.setMargins(0, GlobalUtil.getStatusBarHeight(this), 0, 0);//4个参数按顺序分别是左上右下
           ll_agentweb.setLayoutParams(params);
       }
        if (isTitle) {
            setWindowTitle(headview.getTxvTitle());
            headview.getIbtReturn().setOnClickListener(v -> {
                // Falls back to finishing when no web view has been created yet; otherwise it
                // walks back through the page history first.
                if (null == mAgentWeb) finish();
                else if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                    mAgentWeb.getWebCreator().getWebView().goBack();
                } else {
                    finish();
                }
            });
            // The text button is only set up when there is a header; the exact text "分享" opens the
            // share sheet, and any other non-empty text opens PublishPositionActivity.
            if (!TextUtils.isEmpty(rightTag)) {
                headview.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
                headview.setTxvExt(rightTag);
                if (rightTag.equals("分享")) {
                    headview.getTxvExt().setOnClickListener(v -> {

                        shareDaoValue();


                    });
                } else {
                    headview.getTxvExt().setOnClickListener(v -> {
                        activity.changeActivity(PublishPositionActivity.class);
                    });
                }
            }
        }
        if (isRightTag) {
            initItemPopupWindow();
            headview.getIbtnExt().setVisibility(View.VISIBLE);
            headview.getIbtnExt().setImageResource(R.drawable.more_dot_white_icon);
            headview.getIbtnExt().setOnClickListener(v -> changeItemPopupWindowState(headview.getIbtnExt()));
        }
        // Loads the page only after the header and margins are set up.
        initData(mUrl);
    }

    /**
     * Builds the two-entry overflow menu; each entry closes the popup, which restores the window
     * alpha, before opening its screen.
     */
    private void initItemPopupWindow() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.mywallet_pop_layout, null);
        tv_intent = (TextView) contentView.findViewById(R.id.tv_intent);
        tv_collect = (TextView) contentView.findViewById(R.id.tv_make_interview);
        tv_intent.setOnClickListener(v -> {
            changeItemPopupWindowState(headview.getIbtnExt());
            activity.changeActivity(VccWithdrawalsActivity.class);
        });
        tv_collect.setOnClickListener(v -> {
            changeItemPopupWindowState(headview.getIbtnExt());
            activity.changeActivity(ForRecordActivity.class);
        });
        contentView.setFocusableInTouchMode(true);
        // Created focusable and given a background so it can take focus and be dismissed by
        // touching outside.
        mItemPopupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Restoring alpha in the dismiss listener covers every way the popup closes, not just the
        // toggle.
        mItemPopupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    /**
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Toggles the menu: it dims the window to half alpha before showing the menu below the anchor,
     * and dismissing the menu brings the alpha back through the listener.
     */
    private void changeItemPopupWindowState(View parent) {
        if (mItemPopupWindow.isShowing()) {
            mItemPopupWindow.dismiss();
        } else {
            backgroundAlpha(0.5f);
            mItemPopupWindow.showAsDropDown(parent);
        }
    }

    /**
     * Builds a share link carrying the current user id, a title from the stored name and dao
     * value, and the stored avatar as image, then opens ShareUtil's share popup on the UI thread.
     */
    public void shareDaoValue() {
        String shareUrl = String.format("%sservices/showdao?user_id=%s", "http://h5.example/",
                GlobalUtil.getUserId(activity));
        activity.runOnUiThread(() -> {
            String pic = GlobalUtil.getAuator(activity);
            String name = GlobalUtil.getName(activity);
            String daoV = GlobalUtil.getDaoValue(activity);
            ShareContentEntity mShareContent = new ShareContentEntity();
            String mContent = GlobalUtil.getDynamicString(activity, R.string.share_dao_content, "");
            String mTitle = GlobalUtil.getDynamicString(activity, R.string.person_dao_name, name, daoV);
            mShareContent.setContent(mContent);
            mShareContent.setImageUrl(pic);
            mShareContent.setUrl(shareUrl);
            mShareContent.setTitle(mTitle);
            mShareContent.setTitleUrl(shareUrl);
            ShareUtil mShareUtil = new ShareUtil(activity);
            mShareUtil.showPopShare(mShareContent);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化数据
     */
    private void initData(String url) {
        // Hands the container and URL to the base class, which places the web view in ll_agentweb.
        initData(ll_agentweb, url);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared uid holder when this page goes away, so later screens do not see its
        // value.
        ReqConstant.INT_UID = "";
    }
}
