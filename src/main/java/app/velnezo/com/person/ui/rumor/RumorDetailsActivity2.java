/*
 * Shows one post in detail, with author, text, up to nine images, counters and a paged list under
 * three tabs, and lets the user like, forward, comment, share or act on the post. onCreate builds
 * the views and popup menu, then asks the server for the post. The reply comes back through
 * handlerResult, which fills the screen in setInitData and then clicks one tab. That click runs
 * through onClick, changeView and showEvaluateView, which sets currentType and loads the list. All
 * network replies share one callback, told apart by request code: 10 like, 11 menu action, 20
 * detail, 31 to 33 list pages. The counters travel back to the caller in the result intent when
 * the screen is left.
 */
package app.velnezo.com.person.ui.rumor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PhotoAdapter;
import app.velnezo.com.adapter.RumorAbcAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.DynamicListEntity;
import app.velnezo.com.person.personentity.ShowEvaListEntity;
import app.velnezo.com.person.personrequest.DynamicAddGoodReq;
import app.velnezo.com.person.personrequest.DynamicFilterReq;
import app.velnezo.com.person.personrequest.ShowEvaluateRumorReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ShareUtil;
import app.velnezo.com.util.TimeUtis;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One object acts as click, key and network-result listener, so each callback switches on a view
 * id, key code or request code.
 */
public class RumorDetailsActivity2 extends BaseActivity implements View.OnClickListener, View.OnKeyListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.user_head_im)
    CustomImageView mUserHeadIm;
    @Bind(R.id.identity_iv)
    ImageView mIdentityIv;
    @Bind(R.id.user_name_tv)
    TextView mUserNameTv;
    @Bind(R.id.post_name)
    TextView mPostName;
    @Bind(R.id.publish_date)
    TextView mPublishDate;

    @Bind(R.id.back_apart_tv)
    TextView mBackApartTv;
    @Bind(R.id.back_apart_recycle)
    RecyclerView mBackApartRecycle;
    @Bind(R.id.transpond)
    TagWithLine mTranspond;
    @Bind(R.id.evaluate)
    TagWithLine mEvaluate;
    @Bind(R.id.praise)
    TagWithLine mPraise;
    /**
     * Paged list for the selected tab; its adapter reads mDataList directly.
     */
    @Bind(R.id.common_recycle)
    XRecyclerView commonRecycle;

    @Bind(R.id.show_popWindow)
    ImageView mShowPopWindow;

    @Bind(R.id.transpond_num)
    TextView mTranspondNum;
    @Bind(R.id.review_num)
    TextView mReviewNum;
    @Bind(R.id.support_num)
    TextView mSupportNum;

    @Bind(R.id.transpond_bottom)
    TextView mTranspondBottom;
    @Bind(R.id.review_bottom)
    TextView mReviewBottom;
    @Bind(R.id.support_bottom)
    TextView mSupportBottom;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.transpond_tv)
    TextView mTranspondTv;
    @Bind(R.id.iv_master)
    ImageView ivMaster;
    @Bind(R.id.iv_resume)
    ImageView ivResume;


    private ShareUtil mShareUtil;
    /**
     * Stays null until the detail request succeeds; setInitData and the like and menu paths read
     * it.
     */
    private DynamicListEntity mDetailData;
    /**
     * True when the logged-in user wrote the post; changeItemPopupWindowState uses it to choose
     * the menu items.
     */
    private boolean mIsSelf;

    /**
     * These menu views belong to the popup layout, not the activity layout, so they are found by
     * hand in initItemPopupWindow instead of being bound.
     */
    private TextView mShieldMenu;
    private TextView mDeleteMenu;
    private TextView mCancelMenu;
    private TextView mReportMenu;

    /**
     * Two flags form the state that onKey checks before toggling the popup on the menu key.
     */
    boolean isRumorOut;
    boolean isRumorIn;
    /**
     * 定义弹框
     */
    private PopupWindow mItemPopupWindow;

    /**
     * Read from the intent extra "DynamicListEntity"; it is -1 when the extra is absent, and it is
     * sent as-is in the detail, list and compose requests.
     */
    private int mRumorId;
    /**
     * Stays empty until setInitData fills it; the share popup receives this same object.
     */
    private ShareContentEntity mShareContent = new ShareContentEntity();
    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<ShowEvaListEntity.DataBeanX.DataBean> mDataList = new ArrayList<>();
    private boolean isEvaluate = false;
    private RumorAbcAdapter adapter;
    /**
     * One-based page of the list; reset to 1 on pull-to-refresh and on every tab change, and
     * raised by one on load-more.
     */
    private int page = 1;
    /**
     * -1 means no tab chosen yet, and getEvaluateList sends nothing while it is -1. Otherwise 1 is
     * evaluate, 2 praise and 3 forward.
     */
    private int currentType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rumor_details2);
        ButterKnife.bind(this);

        // initItemPopupWindow must run before initListener, because the menu TextViews it creates
        // get their click listeners there. initData comes last because its reply touches the
        // adapter and views set up above.
        initView();
        initItemPopupWindow();
        initListener();
        initData();
    }

    private void initListener() {
        // Every listener is this activity, so each click lands in onClick and is chosen by view
        // id.
        mHeadView.getIbtReturn().setOnClickListener(this);
        mHeadView.getIbtnExt().setOnClickListener(this);
        mTranspond.getTagView().setOnClickListener(this);
        mEvaluate.getTagView().setOnClickListener(this);
        mPraise.getTagView().setOnClickListener(this);
        mSupportNum.setOnClickListener(this);
        mTranspondNum.setOnClickListener(this);
        mReviewNum.setOnClickListener(this);
        mShieldMenu.setOnClickListener(this);
        mDeleteMenu.setOnClickListener(this);
        mCancelMenu.setOnClickListener(this);
        mReportMenu.setOnClickListener(this);

        mTranspondBottom.setOnClickListener(this);
        mReviewBottom.setOnClickListener(this);
        mSupportBottom.setOnClickListener(this);
        commonRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list before asking again, so old rows disappear at once;
                // handlerResult also clears the list when page 1 comes back.
                page = 1;
                mDataList.clear();
                adapter.notifyDataSetChanged();
                getEvaluateList(currentType);

            }

            @Override
            public void onLoadMore() {
                page++;
                getEvaluateList(currentType);
            }
        });

    }

    private void initView() {
        mHeadView.setTxvTitle("详情");
        mHeadView.setIbtnExtRes(R.drawable.three_dot);

        mTranspond.setTagTitle("转发");
        mEvaluate.setTagTitle("评价");
        mPraise.setTagTitle("赞");
        // onClick sends these three tab views to changeView, which tells them apart only by these
        // string tags, so the strings must match there.
        mTranspond.getTagView().setTag("mTranspond");
        mEvaluate.getTagView().setTag("mEvaluate");
        mPraise.getTagView().setTag("mPraise");
        mShowPopWindow.setVisibility(View.GONE);
        mBackApartRecycle.setVisibility(View.VISIBLE);
        // Placeholder three-column grid; setInitData replaces it once the image count is known.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mBackApartRecycle.setLayoutManager(layoutManager);
        adapter = new RumorAbcAdapter(activity, mDataList, R.layout.layout_rumor_evaluate_item);
        commonRecycle.setAdapter(adapter);


        mShareUtil = new ShareUtil(activity);

    }


    private void initData() {
        mRumorId = getIntent().getIntExtra("DynamicListEntity", -1);
        // When true, the first tab shown after loading is evaluate instead of forward.
        isEvaluate = getIntent().getBooleanExtra("isEvaluate", false);
        getDynamicDetail();

    }

    /**
     * Numeric fields arrive as strings and pass through Double.parseDouble and an int cast, so
     * "12.0" becomes 12 and "3.7" becomes 3.
     */
    private void setInitData() {
        if(mDetailData!=null){
            mShareContent.setId(mDetailData.getId());
            mShareContent.setContent(mDetailData.getContent());
            mShareContent.setImageUrl(mDetailData.getAtourl());
            mShareContent.setTitle(mDetailData.getName());
            mShareContent.setUrl("http://share.example/wap/");
            // An isanonymous value of 1 hides the avatar, title and identity icon and shows a
            // fixed name instead of the author.
            if ((int) Double.parseDouble(mDetailData.getIsanonymous()) == 1) {
                mPostName.setVisibility(View.GONE);
                mUserHeadIm.setVisibility(View.GONE);
                mIdentityIv.setVisibility(View.GONE);
                mUserNameTv.setText("匿名");

            } else {
                mPostName.setVisibility(View.VISIBLE);
                mUserHeadIm.setVisibility(View.VISIBLE);
                mUserNameTv.setText(mDetailData.getName());
                mPostName.setText(mDetailData.getTitle());
                // verstatus 1 makes the identity icon INVISIBLE, which keeps its space; any other
                // value shows it.
                if ((int) Double.parseDouble(mDetailData.getVerstatus()) == 1) {
                    mIdentityIv.setVisibility(View.INVISIBLE);
                } else {
                    mIdentityIv.setVisibility(View.VISIBLE);

                }


            }
            mPublishDate.setText(TimeUtis.paserTime1((int) Double.parseDouble(mDetailData.getCreated())));
            if (!TextUtils.isEmpty(mDetailData.getAtourl())) {
                ImageUtils.LoadNetImage(activity, mDetailData.getAtourl(), mUserHeadIm);
            } else {
                mUserHeadIm.setImageResource(R.mipmap.user_info_head);
            }
            mUserHeadIm.openHeFiles(mDetailData.getName(), mDetailData.getUid());
            // Parsed counts go into fields because onActivityResult and the like reply change them
            // and both back paths return them to the caller.
            transpondNum = (int) Double.parseDouble(mDetailData.getTransmit_no());
            commentNo = (int) Double.parseDouble(mDetailData.getComment_no());
            praiseNo = (int) Double.parseDouble(mDetailData.getPraise_no());
            // A zero count shows the label text instead of a number. Forward and comment show the
            // server string unchanged, while praise shows the parsed int: for example "5.0" stays
            // "5.0" in the first two but becomes "5" for praise.
            mTranspondNum.setText(transpondNum == 0 ? "转发" : String.valueOf(mDetailData.getTransmit_no()));
            mReviewNum.setText(commentNo == 0 ? "评价" : String.valueOf(mDetailData.getComment_no()));
            mSupportNum.setText(praiseNo == 0 ? "赞" : Integer.toString(praiseNo));
            String thumbs_type = mDetailData.getThumbs_type();
            // An empty or null thumbs_type becomes "0", so the equals checks below never run on
            // null; only "1" picks the _ed drawables.
            if (TextUtils.isEmpty(thumbs_type)) {
                thumbs_type = "0";
            }
            Drawable drawable = getResources().getDrawable(thumbs_type.equals("1") ? R.drawable.support_min_ed : R.drawable.support_min);
            // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mSupportNum.setCompoundDrawables(drawable, null, null, null);
            Drawable drawable1 = getResources().getDrawable(thumbs_type.equals("1") ? R.drawable.support_ed : R.drawable.support);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mSupportBottom.setCompoundDrawables(drawable1, null, null, null);

            String parent_deleted_type = mDetailData.getParent_deleted_type();
            // forward_type "1" puts the added text in mTranspondTv and the quoted body in
            // mBackApartTv on a list-colored background. Any other value hides mBackApartTv and
            // shows only the content on white.
            if (mDetailData.getForward_type().equals("1")) {
                mBackApartTv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mDetailData.getForward_content())) {
                    mTranspondTv.setVisibility(View.GONE);
                } else {
                    mTranspondTv.setVisibility(View.VISIBLE);
                    GlobalUtil.setClickableText(this, mTranspondTv, mDetailData.getForward_content());

                }
                findViewById(R.id.text_image_layout).setBackgroundColor(getResources().getColor(R.color.list_color));
                if (parent_deleted_type.equals("1")) {
                    mBackApartTv.setText("抱歉，原文已被作者删除！");
                } else {
                    boolean isUserNickName = TextUtils.isEmpty(mDetailData.getParent_user_nickname());
                    // The quoted text gets a prefix only when a parent nickname exists: nickname
                    // "ann" with content "hi" shows "@ann: hi".
                    GlobalUtil.setClickableText(this, mBackApartTv, (isUserNickName ? "" : "@" + mDetailData.getParent_user_nickname() + ": ") + mDetailData.getContent());

                }

            } else {
                mBackApartTv.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mDetailData.getContent())) {
                    mTranspondTv.setVisibility(View.GONE);
                } else {
                    mTranspondTv.setVisibility(View.VISIBLE);
                    GlobalUtil.setClickableText(this, mTranspondTv, mDetailData.getContent());
                }
                findViewById(R.id.text_image_layout).setBackgroundColor(getResources().getColor(R.color.white));

            }
            mBackApartRecycle.setVisibility(View.VISIBLE);
            // Nine fixed image slots are checked in order and empty ones are skipped. If only img1
            // and img3 are set, the list has two entries in that order.
            List<ImageEntity> array = new ArrayList<>();
            if (!TextUtils.isEmpty(mDetailData.getImg1())) {
                addToArray(mDetailData.getImg1(), array);
            }
            if (!TextUtils.isEmpty(mDetailData.getImg2())) {
                addToArray(mDetailData.getImg2(), array);
            }
            if (!TextUtils.isEmpty(mDetailData.getImg3())) {
                addToArray(mDetailData.getImg3(), array);
            }
            if (!TextUtils.isEmpty(mDetailData.getImg4())) {
                addToArray(mDetailData.getImg4(), array);
            }
            if (!TextUtils.isEmpty(mDetailData.getImg5())) {
                addToArray(mDetailData.getImg5(), array);
            }
            if (!TextUtils.isEmpty(mDetailData.getImg6())) {
                addToArray(mDetailData.getImg6(), array);
            }
            if (!TextUtils.isEmpty(mDetailData.getImg7())) {
                addToArray(mDetailData.getImg7(), array);
            }
            if (!TextUtils.isEmpty(mDetailData.getImg8())) {
                addToArray(mDetailData.getImg8(), array);
            }
            if (!TextUtils.isEmpty(mDetailData.getImg9())) {
                addToArray(mDetailData.getImg9(), array);
            }
            // Exactly one image gets a single full-width column; zero or two or more images get
            // three columns.
            FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(RumorDetailsActivity2.this, array.size() == 1 ? 1 : 3);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            mBackApartRecycle.setLayoutManager(layoutManager);
            PhotoAdapter photoAdapter = new PhotoAdapter(activity, array, false, false);
            mBackApartRecycle.setAdapter(photoAdapter);
            // Compares the logged-in user id with the post's uid to set mIsSelf.
            boolean equals = GlobalUtil.getUserId(activity).equals(mDetailData.getUid());
            mIsSelf = equals;

            int companystatus = 0;
            // record_status defaults to 0 when empty, and only 2 shows ivResume.
            if (!TextUtils.isEmpty(mDetailData.getRecord_status())) {
                companystatus = (int) Double.parseDouble(mDetailData.getRecord_status());
            }
            ivResume.setVisibility(companystatus == 2 ? View.VISIBLE : View.GONE);
            int relatedType = 0;
            if (!TextUtils.isEmpty(mDetailData.getIsteacher())) {
                relatedType = (int) Double.parseDouble(mDetailData.getIsteacher());
            }
            ivMaster.setVisibility(View.GONE);

            // Clicking the tab goes through onClick, changeView and showEvaluateView, which sets
            // currentType and sends the first list request.
            if (isEvaluate) {
                mEvaluate.getTagView().performClick();
            } else {
                mTranspond.getTagView().performClick();
            }

        }
    }

    private void getDynamicDetail() {
        DynamicAddGoodReq req = new DynamicAddGoodReq();
        req.setId(mRumorId);
        // Request code 20 sends the reply to the detail case of handlerResult.
        CallNetUtil.connNewNet(activity, req, "dynamicDetail", PersonUserService.class, 20, this);

    }

    protected void addToArray(String url, List<ImageEntity> array) {
        // The callers already skip empty URLs; this check guards any other caller.
        if (!TextUtils.isEmpty(url)) {
            ImageEntity entity = new ImageEntity();
            entity.setUrl(url);
            array.add(entity);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                // The back button and the hardware back key in onKeyDown return the same result
                // code 100002 with the three current counts.
                Intent intent = new Intent();
                intent.putExtra("transpondNum", transpondNum);
                intent.putExtra("commentNo", commentNo);
                intent.putExtra("praiseNo", praiseNo);
                setResult(100002, intent);
                Constant.IS_RUMOR_SHARE = false;
                finish();
                break;
            case R.id.ibtn_ext:
                // The global share flag is set true before the share popup opens and reset to
                // false on both exit paths.
                Constant.IS_RUMOR_SHARE = true;
                mShareUtil.showPopShare(mShareContent);
                break;
            case R.id.menu_shield:
                activity.showToast("屏蔽");
                // The three menu actions close the popup, then send operateDynamic with 1 for
                // shield, 3 for delete and 2 for report.
                changeItemPopupWindowState();
                operateDynamic(1);
                break;
            case R.id.menu_delete:
                activity.showToast("删除");
                changeItemPopupWindowState();
                operateDynamic(3);
                break;
            case R.id.menu_report:
                activity.showToast("举报");
                changeItemPopupWindowState();
                operateDynamic(2);
                break;
            case R.id.menu_cancel:
                changeItemPopupWindowState();
                break;
            case R.id.tag:
                changeView(v);
                break;
            case R.id.support_num:
            case R.id.support_bottom:
                // Liking waits until details have loaded, because the post id comes from
                // mDetailData.
                if (mDetailData != null) {
                    supportDynamic((int) Double.parseDouble(mDetailData.getId()));
                }
                break;
            case R.id.transpond_bottom:
            case R.id.transpond_num:
                // Forward opens the compose screen with type 1 and request code 10, and review
                // uses type 2 and code 20. onActivityResult reads these codes back.
                Intent intent2 = new Intent(this, EvaluateRumorActivity.class).putExtra("type", 1).putExtra("rumorId", mRumorId);
                startActivityForResult(intent2, 10);

                break;
            case R.id.review_bottom:
            case R.id.review_num:
                Intent intent3 = new Intent(this, EvaluateRumorActivity.class).putExtra("type", 2).putExtra("rumorId", mRumorId);
                startActivityForResult(intent3, 20);

                break;
        }

    }

    /**
     * Set in setInitData, after a like and in onActivityResult, then returned to the caller on
     * exit.
     */
    int transpondNum;
    int commentNo;
    int praiseNo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 100001 counts as done. Code 10 adds one to the forward count
        // (4 shows "5") and reloads that tab, 20 does the same for comments, and 30 reloads the
        // type-2 list.
        if (resultCode != 100001) {
            switch (requestCode) {
                case 10:
                    transpondNum++;
                    mTranspondNum.setText(Integer.toString(transpondNum));
                    mTranspond.getTagView().performClick();

                    break;
                case 20:
                    commentNo++;
                    mReviewNum.setText(Integer.toString(commentNo));
                    mEvaluate.getTagView().performClick();
                    break;
                case 30:
                    getEvaluateList(2);
                    break;
            }
        }

    }

    private void getEvaluateList(int type) {
        // The request code is 30 plus the type, so evaluate replies come back as 31, praise as 32
        // and forward as 33.
        if (currentType != -1) {
            ShowEvaluateRumorReq req = new ShowEvaluateRumorReq();
            req.setDynamic_id(mRumorId);
            req.setType(type);
            req.setPage(page);
            CallNetUtil.connNewNet(this, commonRecycle, req, "showEvaluateRumor", PersonUserService.class, 30 + type, this);

        }
    }

    /**
     * mDetailData must be loaded, since its id fills both did and id and its uid fills with_uid.
     * The three actions use different methods but all reply under code 11.
     */
    public void operateDynamic(int type) {
        //dynamicFilter    dynamicDenounce    dynamicDelete
        DynamicFilterReq req = new DynamicFilterReq();
        req.setDid((int) Double.parseDouble(mDetailData.getId()));
        req.setWith_uid((int) Double.parseDouble(mDetailData.getUid()));
        req.setId((int) Double.parseDouble(mDetailData.getId()));
        String method = "";
        switch (type) {
            case 1:
                method = "dynamicFilter";
                break;
            case 2:
                method = "dynamicDenounce";
                break;
            case 3:
                method = "dynamicDelete";
                break;
        }

        CallNetUtil.connNewNet(activity, req, method, PersonUserService.class, 11, this);

    }

    protected void changeView(View v) {
        // The page resets before the type changes, so a new tab starts at page 1 and the reply for
        // page 1 replaces the old rows.
        page = 1;
        if (v.getTag().equals("mTranspond")) {
            showEvaluateView(3);
        } else if (v.getTag().equals("mEvaluate")) {
            showEvaluateView(1);
        } else if (v.getTag().equals("mPraise")) {
            showEvaluateView(2);
        }


    }

    protected void supportDynamic(int id) {
        DynamicAddGoodReq req = new DynamicAddGoodReq();
        req.setId(id);
        // Request code 10 sends the reply to the like case of handlerResult.
        CallNetUtil.connNewNet(activity, req, "dynamicAddGood", PersonUserService.class, 10, this);

    }

    private void showEvaluateView(int type) {
        // currentType is set before the request so getEvaluateList passes its -1 guard. The chosen
        // tab gets dark text and a selected line; the other two get grey text.
        currentType = type;
        mEvaluate.getTagView().setTextColor(type == 1 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        mEvaluate.getLine().setSelected(type == 1);
        mPraise.getTagView().setTextColor(type == 2 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        mPraise.getLine().setSelected(type == 2);
        mTranspond.getTagView().setTextColor(type == 3 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        mTranspond.getLine().setSelected(type == 3);
        getEvaluateList(currentType);
    }

    /**
     * 修改PopupWindow的显示或隐藏
     */
    public void changeItemPopupWindowState() {
        // Item visibility is set again on every toggle: the author sees only delete, anyone else
        // sees shield and report.
        if (mIsSelf) {
            mDeleteMenu.setVisibility(View.VISIBLE);
            mShieldMenu.setVisibility(View.GONE);
            mReportMenu.setVisibility(View.GONE);
        } else {
            mDeleteMenu.setVisibility(View.GONE);
            mShieldMenu.setVisibility(View.VISIBLE);
            mReportMenu.setVisibility(View.VISIBLE);
        }
        if (mItemPopupWindow.isShowing()) {
            mItemPopupWindow.dismiss();
        } else {
            // The popup is placed at the bottom of the window that holds the head view.
            mItemPopupWindow.showAtLocation(mHeadView, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * 判断详情是否为自己的
     *
     * @return 返回有关自己动态的判断
     */
    public boolean isSelf() {
        return mIsSelf;
    }

    private void initItemPopupWindow() {
        // The popup layout is inflated without a parent, so its size comes from the PopupWindow
        // below: full width, content height, focusable.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.layout_rumor_item_menu, null);
        mShieldMenu = (TextView) view.findViewById(R.id.menu_shield);
        mReportMenu = (TextView) view.findViewById(R.id.menu_report);
        mDeleteMenu = (TextView) view.findViewById(R.id.menu_delete);
        mCancelMenu = (TextView) view.findViewById(R.id.menu_cancel);

        // The content view takes focus in touch mode, so the menu key reaches onKey while the
        // focusable popup is showing.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);

        mItemPopupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        // Giving the popup a background drawable lets a touch outside or the back key dismiss it.
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mItemPopupWindow.setAnimationStyle(R.style.MenuAnimationFade);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // The first branch moves out to in and toggles the popup; the second moves in to
                // neither and toggles it again. With both flags false, their starting values, the
                // menu key does nothing here.
                if (isRumorOut && !isRumorIn) {
                    isRumorOut = false;
                    isRumorIn = true;
                    changeItemPopupWindowState();
                } else if (!isRumorOut && isRumorIn) {
                    isRumorIn = false;
                    changeItemPopupWindowState();
                }

                break;
            default:
                break;
        }

        // Returning false lets the key event keep going to other handlers.
        return false;
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            // A status of 1 turns the reply data into JSON and parses it as DynamicListEntity. The
            // like count comes from that parse, the liked drawables are shown and the praise tab
            // reloads. Status 0 shows the server message, and other statuses do nothing.
            case 10:
                if (entity.getStatus() == 1) {
                    String data = GsonUtils.toJson(entity.getData());
                    DynamicListEntity listEntity = GsonUtils.parseJson(data, DynamicListEntity.class);
                    praiseNo = (int) Double.parseDouble(listEntity.getPraise_no());
                    mSupportNum.setText(praiseNo == 0 ? "赞" : Integer.toString(praiseNo));
                    Drawable drawable = getResources().getDrawable(R.drawable.support_min_ed);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mSupportNum.setCompoundDrawables(drawable, null, null, null);
                    Drawable drawable1 = getResources().getDrawable(R.drawable.support_ed);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    mSupportBottom.setCompoundDrawables(drawable1, null, null, null);
                    mPraise.getTagView().performClick();
                    showToast("点赞成功");
                } else if (entity.getStatus() == 0) {
                    showToast(entity.getMsg());
                }
                break;
            case 20:
                if (entity.getStatus() == 1) {
                    String data = GsonUtils.toJson(entity.getData());
                    // A successful detail reply replaces mDetailData and refills the whole screen
                    // through setInitData.
                    mDetailData = GsonUtils.parseJson(data, DynamicListEntity.class);
                    setInitData();
                } else {
                    showToast(entity.getMsg());
                }
                break;
            case 31:
            case 32:
            case 33:
                if (entity.getStatus() == 1) {
                    String data = GsonUtils.toJson(entity.getData());
                    ShowEvaListEntity.DataBeanX dataBeanX = GsonUtils.parseJson(data, ShowEvaListEntity.DataBeanX.class);
                    int currentPage = dataBeanX.getPages().getPage();
                    // When page 1 comes back, the list is replaced; later pages are appended.
                    if (currentPage == 1) {
                        mDataList.clear();
                    }
                    if (dataBeanX.getData() != null)
                        mDataList.addAll(dataBeanX.getData());
                    // Only the evaluate reply, code 31, also appends a second list after the main
                    // one.
                    if (request == 31 && dataBeanX.getDat1a() != null) {
                        mDataList.addAll(dataBeanX.getDat1a());
                    }
                    adapter.notifyDataSetChanged();
                    // The reminder text shows only when the list ends up empty.
                    mReminderTv.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    showToast(entity.getMsg());
                }
                break;
            case 11:
                // A successful menu action returns result 200 and closes the screen; a failure
                // changes nothing.
                if (entity.getStatus() == 1) {
                    activity.showToast(entity.getMsg());
                    setResult(200);

                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key returns the same result as the head view's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("transpondNum", transpondNum);
            intent.putExtra("commentNo", commentNo);
            intent.putExtra("praiseNo", praiseNo);
            setResult(100002, intent);
            Constant.IS_RUMOR_SHARE = false;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
