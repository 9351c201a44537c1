/*
 * Shows a company's home page: a header filled from a company-detail request, a strip of five tabs
 * that swaps five content fragments in one container, and a popup menu. onCreate binds the views,
 * then initData builds the fragments and starts the request, initView builds the tabs and shows
 * the first fragment, and initListener wires the clicks. That order matters because initListener
 * uses menu views that initView creates. mContent holds the visible fragment, so each tab switch
 * hides it and shows or adds the chosen one. The Menu key is tracked across the activity and the
 * popup with the two flags isOut and isIn.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.GetCompanyDetailEntity;
import app.velnezo.com.enterprise.newrequest.GetCompanyDetailReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.datastore.DataHelpUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CompanyHomepageActivity extends BaseActivity implements View.OnClickListener
        , View.OnKeyListener {
    @Bind(R.id.company_logo)
    ImageView mCompanyLogo;
    @Bind(R.id.bt_attention)
    TextView mBtAttention;
    @Bind(R.id.company_simple_name)
    TextView mCompanySimpleName;
    @Bind(R.id.company_intro)
    TextView mCompanyIntro;
    @Bind(R.id.industry)
    TextView mIndustry;
    @Bind(R.id.scale)
    TextView mScale;
    @Bind(R.id.financle)
    TextView mFinancle;
    @Bind(R.id.indicator_viewpager)
    LinearLayout mIndicator;
    @Bind(R.id.left_btn)
    Button mLeftBtn;
    @Bind(R.id.right_btn)
    Button mRightBtn;
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.top_view)
    RelativeLayout mTopView;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.hide_view)
    TextView mHideView;
    /**
     * Tab titles, in the same order as mFragments. Each title is also the tag its fragment is
     * added under, which is how initData finds restored fragments again.
     */
    private String[] tags = {"主页", "产品", "团队", "历程", "职位"};
    private List<Fragment> mFragments = new ArrayList<>();
    private List<TagWithLine> mTagWithLines = new ArrayList<>();
    private ImageView currentIV;
    private TextView currentTV;
    /**
     * Starts as a placeholder that was never added; after each tab switch it holds the fragment
     * last made visible, which the next switch hides.
     */
    private Fragment mContent = new Fragment();
    /**
     * Filled from the stored global company id in getCompanyDetail and passed on to the review
     * screen.
     */
    private int mCompanyId;
    private int mTopViewHeight;
    private PopupWindow mPopupWindow;
    private TextView mOneMenu;
    private TextView mTwoMenu;
    private TextView mThreeMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_homepage);
        // Must come before the init calls, since they all use the bound fields.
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
        mFragments.add(new CompanyHomeFragment());
        mFragments.add(new CompanyProductFragment());
        mFragments.add(new CompanyTeamFragment());
        mFragments.add(new CompanyHistoryFragment());
        mFragments.add(new CompanyPostFragment());
        // After recreation, reuse the tab fragments the fragment manager restored, hidden until
        // their tab is chosen.
        FragmentTransaction restoreTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment found under a tab's tag replaces the new instance at the same index.
        // changeCenterFragment then sees it as already added and shows it instead of adding a
        // second copy; for example, a restored home fragment takes the show branch when tab 0 is
        // displayed.
        for (int i = 0; i < tags.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(tags[i]);
            if (restored != null) {
                mFragments.set(i, restored);
                restoreTransaction.hide(restored);
            }
        }
        // Committed even when nothing was restored; the transaction is then empty.
        restoreTransaction.commit();
        getCompanyDetail();
    }

    private void getCompanyDetail() {
        GetCompanyDetailReq detailReq = new GetCompanyDetailReq();
        detailReq.setAuthToken(GlobalUtil.getToken(activity));
        detailReq.setDevice(Constant.PHONESKUNUM);
        // The company id comes from the stored global value, not from the launching intent.
        mCompanyId = GlobalUtil.getCompanyId(activity);
        detailReq.setCompanyId(mCompanyId);
        CallNetUtil.connNet(activity, null, detailReq, "getCompanyDetail", CompanyService.class,
                GetCompanyDetailEntity.class, 10, new CallNetUtil.HandlerResult() {
            @Override
            public <E> void handlerResult(E entity, int request) {
                // The cast matches the entity class passed to connNet above.
                GetCompanyDetailEntity companyDetailEntity = (GetCompanyDetailEntity) entity;
                setBaseData(companyDetailEntity);
            }
        });
    }

    private void setBaseData(GetCompanyDetailEntity companyDetailEntity) {
        // On failure only the server message is shown and the header keeps its layout defaults.
        // The industry, scale and financing values pass through DataHelpUtils lookups before
        // display.
        if (companyDetailEntity.isIsSuccess()) {
            // The logo is loaded only when the URL is non-empty, so an empty one leaves the
            // layout's default image.
            if (!TextUtils.isEmpty(companyDetailEntity.getResponseData().getLogo())) {
                ImageUtils.LoadNetImage(activity, companyDetailEntity.getResponseData().getLogo(), mCompanyLogo);
            }
            GlobalUtil.noEmptyandsetText(mCompanySimpleName, companyDetailEntity.getResponseData().getEname());
            GlobalUtil.noEmptyandsetText(mCompanyIntro, companyDetailEntity.getResponseData().getContent());
            GlobalUtil.noEmptyandsetText(mIndustry, DataHelpUtils.getIndustryType(companyDetailEntity.getResponseData().getIndustry()));
            GlobalUtil.noEmptyandsetText(mScale, DataHelpUtils.getTeamScale(companyDetailEntity.getResponseData().getScale()));
            GlobalUtil.noEmptyandsetText(mFinancle, DataHelpUtils.getFinancing(companyDetailEntity.getResponseData().getFinancle()));
        } else {
            showToast(companyDetailEntity.getMessage());
        }

    }


    private void initView() {
        mHeadView.setTxvTitle(R.string.company_home);
        mHeadView.getIbtReturn().setOnClickListener(this);
        for (int i = 0; i < tags.length; i++) {
            final TagWithLine tagWithLine = new TagWithLine(this);
            // Width 0 with weight 1 gives every tab an equal share of the strip, one fifth each
            // for five titles.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            tagWithLine.setLayoutParams(params);
            tagWithLine.setTagTitle(tags[i]);
            // Highlights the first tab at start, matching the fragment shown after the loop.
            if (i == 0) {
                changeTag(tagWithLine);
            }
            // Copies the index so the listener can use it; each tab thus opens the fragment at its
            // own position in mFragments.
            final int finalI = i;
            tagWithLine.getTagView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTag(tagWithLine);
                    // mContent is read at click time, so the fragment hidden is whichever one is
                    // visible at that moment.
                    changeCenterFragment(mContent, mFragments.get(finalI));
                }
            });
            mIndicator.addView(tagWithLine);
            mTagWithLines.add(tagWithLine);
        }
        changeCenterFragment(mContent, mFragments.get(0));
        // Has to run before initListener, which sets listeners on the menu views created here.
        initPopupWindow();
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_home_page_menu, null);
        mOneMenu = (TextView)view.findViewById(R.id.menu_one);
        mTwoMenu = (TextView)view.findViewById(R.id.menu_two);
        mThreeMenu = (TextView)view.findViewById(R.id.menu_three);
        // Letting the menu view take focus with a key listener makes Menu presses arrive at onKey
        // while the popup is open.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // A background drawable is set because a popup needs one to close on touches outside it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.MenuAnimationFade);
    }

    /**
     * Toggles the menu: closes it if it is showing, otherwise shows it along the bottom of the
     * window that mHeadView belongs to.
     */
    private void changePopupWindowState() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAtLocation(mHeadView, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Returns the previous tab to gray and unselected, then marks the given tab blue and selected.
     * On the first call there is no previous tab, which the null check handles.
     */
    private void changeTag(TagWithLine tagWithLine) {
        if (currentTV != null && currentIV != null) {
            currentTV.setTextColor(getResources().getColor(R.color.text_tag_gray));
            currentIV.setSelected(false);
        }
        currentTV = tagWithLine.getTagView();
        currentIV = tagWithLine.getLine();
        currentTV.setTextColor(getResources().getColor(R.color.text_tag_blue));
        currentIV.setSelected(true);
    }

    /**
     * Records the target as mContent first. A fragment not yet added goes into the container under
     * its tab title, found through its index in mFragments; later switches only hide and show, so
     * each fragment keeps its state.
     */
    private void changeCenterFragment(Fragment from, Fragment to) {
        mContent = to;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!to.isAdded()) {
            transaction.hide(from).add(R.id.fragment_contain, to, tags[mFragments.indexOf(to)]).commit();
        } else {
            transaction.hide(from).show(to).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The id of the header's return button, which initView sets this listener on.
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.left_btn:
                changePopupWindowState();
                break;
            case R.id.right_btn:
                Intent intent = new Intent(CompanyHomepageActivity.this, CompanyReviewActivity.class);
                // The review screen receives the id under the key "companyId".
                intent.putExtra("companyId", mCompanyId);
                startActivity(intent);
                break;
            // Every menu item closes the popup before acting; the third one only closes it.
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
     * Confirming only closes this screen; the cancel button has no listener, so it just dismisses
     * the dialog.
     */
    private void showRelieveDialog() {
        new AlertDialog.Builder(this).setTitle("确认解除与当前公司的招聘服务吗？")
                .setMessage("解除后，你通过该公司发布的职位和收到的简历都将不可见，且不可恢复")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * isOut marks that the menu was opened by the Menu key in onKeyDown. isIn marks that the popup
     * has since received a Menu key event, so the next such event closes the menu.
     */
    boolean isOut = false;
    boolean isIn = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // With the menu closed, this opens it; the call still toggles, so it closes the
                // menu if it was already showing.
                isOut = true;
                changePopupWindowState();
                break;
        }
        // The key event is still passed on, so the default Menu handling also runs.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKey(View v, int i, KeyEvent event) {
        // The event's action is not checked, so both the down and the up parts of a press pass
        // through. The first Menu event the popup gets after the key opened it only moves the flag
        // from isOut to isIn; the next one clears isIn and closes the menu.
        switch (i) {
            case KeyEvent.KEYCODE_MENU:
                if(isOut && !isIn) {
                    isOut = false;
                    isIn = true;
                } else if(!isOut && isIn) {
                    isIn = false;
                    changePopupWindowState();
                }
                break;
        }
        // Returns false so the popup view does not consume the key event.
        return false;
    }
}
