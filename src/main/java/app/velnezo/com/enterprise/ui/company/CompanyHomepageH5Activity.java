/*
 * Shows a company's web homepage in a WebView, with a share button, an edit entry and a pop-up
 * menu that can end the user's link to the company. onCreate runs initData, which loads the page
 * and requests the company detail used to fill the share content, then initView, then
 * initListener. initListener must come after initView, because the menu TextViews it wires up are
 * only created by initPopupWindow inside initView. Page-load progress is posted through mHandler
 * to show or remove the progress dialog. The menu key opens the popup through onKeyDown, and the
 * popup's own key listener closes it, using the isOut and isIn flags.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.GetCompanyDetailEntity;
import app.velnezo.com.enterprise.newentity.RelieveCompanyEntity;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.enterprise.newrequest.GetCompanyDetailReq;
import app.velnezo.com.enterprise.newrequest.RelieveCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.ui.login.SelectIdentityActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ShareUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class CompanyHomepageH5Activity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {

    /**
     * Message codes sent by the WebChromeClient and handled by mHandler; they only choose between
     * removing and showing the progress dialog.
     */
    private static final int PROGRESSDIALOG_DISMISS = 1;
    private static final int PROGRESSDIALOG_SHOW = 2;
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.wb_company_home)
    WebView mWbCompanyHome;
    @Bind(R.id.left_btn)
    Button mLeftBtn;
    @Bind(R.id.right_btn)
    Button mRightBtn;
    @Bind(R.id.hide_view)
    TextView mHideView;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    private PopupWindow mPopupWindow;
    private TextView mOneMenu;
    private TextView mTwoMenu;
    private TextView mThreeMenu;
    private ShareUtil mShareUtil;
    /**
     * Filled in two stages: initData sets both URLs when the page is loaded, and the
     * getCompanyDetail callback later adds the image, title and text, so sharing before that reply
     * arrives sends only the URLs.
     */
    private ShareContentEntity mShareContent = new ShareContentEntity();

    /**
     * Company id passed to CompanyReviewActivity from the right button; initView sets it from the
     * intent or from the stored id, depending on the user's identity.
     */
    private int mCompanyId;
    /**
     * Key-tracking flags shared by onKeyDown and onKey: onKeyDown sets isOut when it opens the
     * popup, and onKey uses the pair to decide whether a menu key event should close it.
     */
    boolean isOut;
    boolean isIn;
    /**
     * A Handler built with no looper argument handles its messages on the thread that created the
     * activity, so the progress dialog calls run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROGRESSDIALOG_DISMISS:
                    removeProgressDialog();
                    break;
                case PROGRESSDIALOG_SHOW:
                    showProgressDialog();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_homepage_h5);
        ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    private void initListener() {
        mRightBtn.setOnClickListener(this);
        mLeftBtn.setOnClickListener(this);

        mOneMenu.setOnClickListener(this);
        mTwoMenu.setOnClickListener(this);
        mThreeMenu.setOnClickListener(this);
    }

    private void initData() {
        // -1 marks a missing extra. For example, an extra of 42 loads the page for company 42,
        // while no extra falls back to the id from GlobalUtil.getCompanyId.
        int comanyId = getIntent().getIntExtra("companyId", -1);
        WebSettings settings = mWbCompanyHome.getSettings();
        settings.setJavaScriptEnabled(true);
        String url = "http://wap.apis.example/company/" + (comanyId != -1 ? comanyId : GlobalUtil.getCompanyId(this));
        mShareContent.setUrl(url);
        mShareContent.setTitleUrl(url);
        mWbCompanyHome.loadUrl(url);
        mWbCompanyHome.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWbCompanyHome.loadUrl(url);
                return true;
            }
        });

        mWbCompanyHome.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Every progress update below 100 posts a show message, so one page load can
                // request the dialog several times before the single dismiss at 100.
                if (newProgress == 100)
                    mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
                else
                    mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
            }
        });
        // The raw id, -1 included, is passed on; getCompanyDetail does its own -1 fallback.
        getCompanyDetail(comanyId);
    }

    private void initView() {
        mHeadView.setTxvTitle(R.string.company_home);
        mHeadView.setIbtnExtRes(R.drawable.share);
        mHeadView.getIbtnExt().setOnClickListener(this);
        mHeadView.getIbtReturn().setOnClickListener(this);

        // An empty identity sends the user to SelectIdentityActivity and finishes this screen. "p"
        // takes the id from the intent with a default of 0 (not -1) and hides both buttons. Any
        // other identity uses the stored company id and shows only the left (edit) button.
        String identity = GlobalUtil.getUserIdentity(activity);
        if (TextUtils.isEmpty(identity)) {
            Intent intent = new Intent(this, SelectIdentityActivity.class);
            startActivity(intent);
            finish();
        } else if ("p".equals(identity)) {
            mCompanyId = getIntent().getIntExtra("companyId", 0);
            mRightBtn.setVisibility(View.GONE);
            mLeftBtn.setVisibility(View.GONE);
        } else {
            mCompanyId = GlobalUtil.getCompanyId(activity);
            mRightBtn.setVisibility(View.GONE);
            mLeftBtn.setVisibility(View.VISIBLE);
        }

        // Runs on every branch, including the one that finishes, because initListener dereferences
        // the menu views created here.
        initPopupWindow();
    }

    private void getCompanyDetail(int comanyId) {
        GetCompanyDetailReq detailReq = new GetCompanyDetailReq();
        detailReq.setAuthToken(GlobalUtil.getToken(activity));
        detailReq.setDevice(Constant.PHONESKUNUM);
        detailReq.setCompanyId(comanyId == -1 ? GlobalUtil.getCompanyId(this) : comanyId);
        // Request code 10 is passed with the request. The callback casts the entity and updates
        // the share content only on success, turning an empty or null description into "".
        CallNetUtil.connNet(activity, null, detailReq, "getCompanyDetail", CompanyService.class, GetCompanyDetailEntity.class, 10
                , new CallNetUtil.HandlerResult() {
                    @Override
                    public <E> void handlerResult(E entity, int request) {
                        GetCompanyDetailEntity companyDetailEntity = (GetCompanyDetailEntity) entity;
                        if (companyDetailEntity.isIsSuccess()) {
                            mShareContent.setImageUrl(companyDetailEntity.getResponseData().getLogo());
                            mShareContent.setTitle(companyDetailEntity.getResponseData().getName());
                            String content = companyDetailEntity.getResponseData().getContent();
                            mShareContent.setContent(TextUtils.isEmpty(content) ? "" : content);
                        }
                    }
                });
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_home_page_menu, null);
        mOneMenu = (TextView) view.findViewById(R.id.menu_one);
        mTwoMenu = (TextView) view.findViewById(R.id.menu_two);
        mThreeMenu = (TextView) view.findViewById(R.id.menu_three);
        // Making the inflated menu focusable in touch mode lets it receive key events, which reach
        // onKey while the focusable popup is showing.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // On older Android releases, a PopupWindow without a background drawable does not close on
        // an outside touch or the back key; setting any drawable turns that on.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.MenuAnimationFade);
        mShareUtil = new ShareUtil(activity);

    }

    /**
     * Toggles the popup. When opening it, it is shown at the bottom of the window that mHeadView
     * belongs to.
     */
    private void changePopupWindowState() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAtLocation(mHeadView, Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Handles clicks from the header's back and share buttons, the two action buttons and the
     * three popup items. Each menu item is tapped while the popup is showing, so its
     * changePopupWindowState call closes the popup; menu_three does nothing else.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.left_btn:
                startActivity(new Intent(this, EditCompanyHomeActivity.class));
                break;
            case R.id.right_btn:
                Intent intent = new Intent(this, CompanyReviewActivity.class);
                intent.putExtra("companyId", mCompanyId);
                startActivity(intent);
                break;
            case R.id.ibtn_ext:
                mShareUtil.showPopShare(mShareContent);
                break;
            case R.id.menu_one:
                changePopupWindowState();
                showRelieveDialog();
                break;
            case R.id.menu_two:
                changePopupWindowState();
                startActivity(new Intent(this, EditCompanyHomeActivity.class));
                break;

            case R.id.menu_three:
                changePopupWindowState();
                break;
        }
    }

    /**
     * Confirmation for ending the company relationship. The positive button finishes the screen
     * and then sends the request, and the negative button only closes the dialog.
     */
    private void showRelieveDialog() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setTitle("确认解除与当前公司的招聘服务吗？").setMessage("解除后，你通过该公司发布的职位和收到的简历都将不可见，且不可恢复")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        relieveCompany();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();

    }

    /**
     * Sends the token and device only. On success it shows the server message, sets companyId to 0
     * and myCompany to null in the "company" preferences, and writes them at once with commit. On
     * failure it shows a toast only when the message is not empty.
     */
    private void relieveCompany() {
        RelieveCompanyReq relieveReq = new RelieveCompanyReq();
        relieveReq.setAuthToken(GlobalUtil.getToken(this));
        relieveReq.setDevice(GlobalUtil.getDevice(this));
        CallNetUtil.connNet(activity, null, relieveReq, "relieveCompany", CompanyService.class, RelieveCompanyEntity.class, 10
                , new CallNetUtil.HandlerResult() {
                    @Override
                    public <E> void handlerResult(E entity, int request) {
                        RelieveCompanyEntity relieveEntity = (RelieveCompanyEntity) entity;
                        if (relieveEntity.isIsSuccess()) {
                            showToast(relieveEntity.getMessage());
                            SharedPreferences myCompanyPre = getSharedPreferences("company", MODE_PRIVATE);
                            SharedPreferences.Editor edit = myCompanyPre.edit();
                            edit.putInt("companyId", 0);
                            edit.putString("myCompany", null);
                            edit.commit();
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(((RelieveCompanyEntity) entity).getMessage()))
                                showToast(((RelieveCompanyEntity) entity).getMessage());
                        }
                    }
                });
    }

    /**
     * The menu key marks the popup as opened from the activity, then toggles it. The event still
     * goes to the superclass, so default menu handling runs as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                isOut = true;
                changePopupWindowState();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Key listener on the popup view. The first menu event it sees after onKeyDown opened the
     * popup only moves the flags (isOut false, isIn true), and the next one clears isIn and closes
     * the popup. It returns false, so the events are never consumed here.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (isOut && !isIn) {
                    isOut = false;
                    isIn = true;
                } else if (!isOut && isIn) {
                    isIn = false;
                    changePopupWindowState();
                    break;
                }
        }
        return false;
    }
}
