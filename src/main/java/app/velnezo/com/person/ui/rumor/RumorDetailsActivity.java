/*
 * Shows one post (a rumor) with its author, text, photo grid and counters, and lets the user
 * forward, comment on, like, share, shield, report or delete it. onCreate binds the views and
 * builds the tabs and popup menu, then initData requests the post detail. The reply arrives in
 * handlerResult, which fills mData and calls setInitData. setInitData renders the post and clicks
 * the evaluate or transpond tab, which in turn requests that tab's list. Every network reply comes
 * back through handlerResult, told apart by its whichNet code. The counters are kept locally and
 * returned to the caller when the screen closes.
 */
package app.velnezo.com.person.ui.rumor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.ActionAdapter;
import app.velnezo.com.adapter.PhotoAdapter;
import app.velnezo.com.adapter.RumorAbcAdapter;
import app.velnezo.com.adapter.RumorEvaluateAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.DynamicListEntity;
import app.velnezo.com.person.personentity.RumorDetailTagBean;
import app.velnezo.com.person.personentity.ShowEvaListEntity;
import app.velnezo.com.person.personentity.ShowEvaluateListEntity;
import app.velnezo.com.person.personrequest.DynamicAddGoodReq;
import app.velnezo.com.person.personrequest.DynamicFilterReq;
import app.velnezo.com.person.personrequest.ShowEvaluateRumorReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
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
 * whichNet codes used with handlerResult: 10 is a like, 11 is shield, report or delete, 20 is the
 * post detail, and 31, 32 and 33 are the evaluate, praise and transpond lists (list type plus 30).
 */
public class RumorDetailsActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.user_head_im)
    CustomImageView mUserHeadIm;
    @Bind(R.id.identity_iv)
    ImageView mIdentityIv;
    @Bind(R.id.user_head)
    FrameLayout mUserHead;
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
    @Bind(R.id.text_image_layout)
    LinearLayout mTextImageLayout;    //原帖+图片的Layout
    @Bind(R.id.transpond)
    TagWithLine mTranspond;
    @Bind(R.id.evaluate)
    TagWithLine mEvaluate;
    @Bind(R.id.praise)
    TagWithLine mPraise;
    @Bind(R.id.transpond_recycle)
    XRecyclerView mTranspondRecycle;
    @Bind(R.id.evaluate_recycle)
    XRecyclerView mEvaluateRecycle;
    @Bind(R.id.show_popWindow)
    ImageView mShowPopWindow;
    @Bind(R.id.praise_recycle)
    XRecyclerView mPraiseRecycle;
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


    /**
     * These popup menu views are created in initItemPopupWindow, not by ButterKnife, so they are
     * null until that method has run.
     */
    private TextView mShieldMenu, mReportMenu, mDeleteMenu, mCancelMenu;
    private PopupWindow mItemPopupWindow;
    private ShareUtil mShareUtil;
    /**
     * Filled from mData in setInitData and handed to the share popup when the header's extra
     * button is clicked.
     */
    private ShareContentEntity mShareContent = new ShareContentEntity();
    /**
     * Read from the "DynamicListEntity" intent extra; it is -1 when the extra is missing.
     */
    private int mRumorId; //动态id
    private RumorEvaluateAdapter tadapter;
    private RumorAbcAdapter adapter;
    private ActionAdapter mAdapter;
    /**
     * Null until the whichNet 20 detail reply is parsed. The like button checks this before using
     * it.
     */
    private DynamicListEntity mData;
    /**
     * True when the logged-in user id equals the post's uid. It decides whether the popup menu
     * offers delete or shield and report.
     */
    private boolean mIsSelf;
    /**
     * Holds one entry per tab in the order evaluate, praise, transpond. Index type-1 therefore
     * matches list type 1, 2 and 3.
     */
    private List<RumorDetailTagBean> mRumorDetailTagBeenList = new ArrayList<>();
    /**
     * A single list shared by the praise and transpond recyclers through one RumorAbcAdapter. It
     * is cleared and refilled by the 32 and 33 replies.
     */
    private List<ShowEvaListEntity.DataBeanX.DataBean> mDataList = new ArrayList<>();
    private boolean isEvaluate = false;  //判断是进入评价还是转发页面
    /**
     * Local copies of the forward, comment and like counts. They are updated on returns and likes,
     * and sent back in the result intent on exit.
     */
    int transpondNum, commentNo, praiseNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rumor_details);
        // Must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this);

        initView();
        // Has to come before initListener, which sets listeners on the popup menu views this
        // creates.
        initItemPopupWindow();
        initListener();
        // Runs last, because the detail reply leads to setInitData, which uses the adapters, tabs
        // and lists that initView sets up.
        initData();
    }

    private void initListener() {

        // The header buttons, the three tab views, the counters, the bottom bar and the popup menu
        // items all use this activity's onClick.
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
    }

    private void initView() {

        mHeadView.setTxvTitle("详情");
        mHeadView.setIbtnExtRes(R.drawable.three_dot);

        mTranspond.setTagTitle("转发");
        mEvaluate.setTagTitle("评价");
        mPraise.setTagTitle("赞");

        // changeView compares against these exact strings to tell which tab was clicked.
        mTranspond.getTagView().setTag("mTranspond");
        mEvaluate.getTagView().setTag("mEvaluate");
        mPraise.getTagView().setTag("mPraise");

        mShowPopWindow.setVisibility(View.GONE);

        mBackApartRecycle.setVisibility(View.VISIBLE);
        // A temporary 3-column grid; setInitData replaces it once the image count is known.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(activity, 3);
        manager1.setOrientation(GridLayoutManager.VERTICAL);
        mBackApartRecycle.setLayoutManager(manager1);

        // The recyclers and the tabs are listed in the same order, evaluate, praise, transpond, so
        // index i pairs them with the bean stored at index i.
        List<XRecyclerView> xRecyclerViews = new ArrayList<>();
        xRecyclerViews.add(mEvaluateRecycle);
        xRecyclerViews.add(mPraiseRecycle);
        xRecyclerViews.add(mTranspondRecycle);

        List<TagWithLine> tagWithLine = new ArrayList<>();
        tagWithLine.add(mEvaluate);
        tagWithLine.add(mPraise);
        tagWithLine.add(mTranspond);

        // Each pass creates the bean for index i and binds its adapter to the bean's own data
        // list. refreshTransponfList(i + 1) then reads index i back, which was just added, and
        // turns off pull-to-refresh on that recycler.
        for (int i = 0; i < 3; i++) {
            RumorDetailTagBean entity = new RumorDetailTagBean();
            RumorEvaluateAdapter evaluateAdapter = new RumorEvaluateAdapter(activity, entity.getData().getDat1a(), R.layout.layout_rumor_evaluate_item);
            entity.setAdapter(evaluateAdapter);
            xRecyclerViews.get(i).setAdapter(evaluateAdapter);
            xRecyclerViews.get(i).setNestedScrollingEnabled(true);
            entity.setRecyclerView(xRecyclerViews.get(i));
            entity.setTagWithLine(tagWithLine.get(i));
            mRumorDetailTagBeenList.add(entity);

            refreshTransponfList(i + 1);
        }

        // This replaces the bean adapters on the transpond and praise recyclers. Only the evaluate
        // recycler keeps its RumorEvaluateAdapter, and the other two show mDataList.
        adapter = new RumorAbcAdapter(activity, mDataList, R.layout.layout_rumor_evaluate_item);
        mTranspondRecycle.setAdapter(adapter);
        mPraiseRecycle.setAdapter(adapter);

        mShareUtil = new ShareUtil(activity);
    }

    private void initData() {
        mRumorId = getIntent().getIntExtra("DynamicListEntity", -1);
        // isEvaluate picks the tab that setInitData opens first; when the extra is absent it is
        // the transpond tab.
        isEvaluate = getIntent().getBooleanExtra("isEvaluate", false);
        getDynamicDetail();
    }

    /**
     * Does nothing while mData is null. Otherwise it renders the whole post and ends by selecting
     * a tab, which starts that tab's list request.
     */
    private void setInitData() {
        if (null != mData) {
            mShareContent.setContent(mData.getContent());
            mShareContent.setImageUrl(mData.getAtourl());
            mShareContent.setTitle(mData.getName());
            mShareContent.setUrl(mData.getAtourl());

            // Numeric fields arrive as strings and are parsed as a double and then truncated, so
            // both "1" and "1.0" give 1.
            if ((int) Double.parseDouble(mData.getIsanonymous()) == 1) {
                mPostName.setVisibility(View.GONE);
                mUserHeadIm.setVisibility(View.GONE);
                mIdentityIv.setVisibility(View.GONE);
                mUserNameTv.setText("匿名");
            } else {
                mPostName.setVisibility(View.VISIBLE);
                mUserHeadIm.setVisibility(View.VISIBLE);
                mUserNameTv.setText(mData.getName());
                mPostName.setText(mData.getTitle());
                // A verstatus of 1 makes the badge INVISIBLE, which keeps its space; any other
                // value shows it.
                if ((int) Double.parseDouble(mData.getVerstatus()) == 1) {
                    mIdentityIv.setVisibility(View.INVISIBLE);
                } else {
                    mIdentityIv.setVisibility(View.VISIBLE);
                }

            }

            // created is truncated to an int before TimeUtis formats it.
            mPublishDate.setText(TimeUtis.paserTime1((int) Double.parseDouble(mData.getCreated())));

            if (!TextUtils.isEmpty(mData.getAtourl()))
                ImageUtils.LoadNetImage(activity, mData.getAtourl(), mUserHeadIm);
            else
                mUserHeadIm.setImageResource(R.mipmap.user_info_head);
            mUserHeadIm.openHeFiles(mData.getName(), mData.getUid());

            transpondNum = (int) Double.parseDouble(mData.getTransmit_no());
            commentNo = (int) Double.parseDouble(mData.getComment_no());
            praiseNo = (int) Double.parseDouble(mData.getPraise_no());
            // A zero count shows the action label instead of a number. With transmit_no "3" the
            // label shows the raw string "3"; a value such as "3.0" would also show verbatim,
            // while the likes count always shows the parsed int.
            mTranspondNum.setText(transpondNum == 0 ? "转发" : String.valueOf(mData.getTransmit_no()));
            mReviewNum.setText(commentNo == 0 ? "评价" : String.valueOf(mData.getComment_no()));
            mSupportNum.setText(praiseNo == 0 ? "赞" : Integer.toString(praiseNo));


            // A missing thumbs_type counts as "0", so only "1" selects the filled like icons for
            // both the counter and the bottom bar.
            String thumbsType = mData.getThumbs_type();
            if (TextUtils.isEmpty(thumbsType)) {
                thumbsType = "0";
            }

            Drawable drawable = getResources().getDrawable(thumbsType.equals("1") ? R.drawable.support_min_ed : R.drawable.support_min);
            // setCompoundDrawables draws nothing for a drawable whose bounds are unset, so the
            // bounds are set to its intrinsic minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mSupportNum.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable1 = getResources().getDrawable(thumbsType.equals("1") ? R.drawable.support_ed : R.drawable.support);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mSupportBottom.setCompoundDrawables(drawable1, null, null, null);

            String isDeleted = mData.getParent_deleted_type();//判断原帖是否存在

            // forward_type "1" marks a forwarded post. The forwarder's comment goes in
            // mTranspondTv and the original post goes in mBackApartTv on the list_color
            // background.
            if ((mData.getForward_type()).equals("1")) {
                mBackApartTv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mData.getForward_content())) {
                    mTranspondTv.setVisibility(View.GONE);
                } else {
                    mTranspondTv.setVisibility(View.VISIBLE);
                    GlobalUtil.setClickableText(this, mTranspondTv, mData.getForward_content());
                }
                findViewById(R.id.text_image_layout).setBackgroundColor(getResources().getColor(R.color.list_color));

                if (isDeleted.equals("1")) {
                    mBackApartTv.setText("抱歉，原文已被作者删除！");
                } else {
                    // For a nickname of abc and content hi, the text becomes "@abc: hi". When the
                    // nickname is empty the whole text is empty.
                    boolean nickNameisEmpty = TextUtils.isEmpty(mData.getParent_user_nickname());
                    GlobalUtil.setClickableText(RumorDetailsActivity.this, mBackApartTv, nickNameisEmpty ? "" : ("@" + mData.getParent_user_nickname() + (nickNameisEmpty ? "" : ": ") + mData.getContent()));
                }
            } else {
                // For a normal post the quote area is hidden, the post content goes in
                // mTranspondTv and the background is white.
                mBackApartTv.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mData.getContent())) {
                    mTranspondTv.setVisibility(View.GONE);
                } else {
                    mTranspondTv.setVisibility(View.VISIBLE);
                    GlobalUtil.setClickableText(this, mTranspondTv, mData.getContent());
                }
                findViewById(R.id.text_image_layout).setBackgroundColor(getResources().getColor(R.color.white));
            }

            mBackApartRecycle.setVisibility(View.VISIBLE);

            List<ImageEntity> selectPhotos = new ArrayList<>();

            // Up to nine image slots are collected in order, skipping empty ones. A post with img1
            // and img3 set gives two photos.
            if (!TextUtils.isEmpty(mData.getImg1())) {
                addToArray(mData.getImg1(), selectPhotos);
            }

            if (!TextUtils.isEmpty(mData.getImg2())) {
                addToArray(mData.getImg2(), selectPhotos);
            }

            if (!TextUtils.isEmpty(mData.getImg3())) {
                addToArray(mData.getImg3(), selectPhotos);
            }

            if (!TextUtils.isEmpty(mData.getImg4())) {
                addToArray(mData.getImg4(), selectPhotos);
            }

            if (!TextUtils.isEmpty(mData.getImg5())) {
                addToArray(mData.getImg5(), selectPhotos);
            }

            if (!TextUtils.isEmpty(mData.getImg6())) {
                addToArray(mData.getImg6(), selectPhotos);
            }

            if (!TextUtils.isEmpty(mData.getImg7())) {
                addToArray(mData.getImg7(), selectPhotos);
            }

            if (!TextUtils.isEmpty(mData.getImg8())) {
                addToArray(mData.getImg8(), selectPhotos);
            }

            if (!TextUtils.isEmpty(mData.getImg9())) {
                addToArray(mData.getImg9(), selectPhotos);
            }

            // Exactly one photo gets a 1-column grid at full width. Otherwise 3 columns are used,
            // so 4 photos fill two rows of 3 and 1.
            FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, selectPhotos.size() == 1 ? 1 : 3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mBackApartRecycle.setLayoutManager(layoutManager);

            PhotoAdapter adapter = new PhotoAdapter(activity,selectPhotos,false,false);
            mBackApartRecycle.setAdapter(adapter);
            // Compared as strings, so the stored user id and uid must use the same format.
            mIsSelf = GlobalUtil.getUserId(activity).equals(mData.getUid());

            // A missing record_status counts as 0. Only the value 2 shows ivResume; likewise only
            // isteacher 1 shows ivMaster.
            int ibdianshang = 0;
            if (!TextUtils.isEmpty(mData.getRecord_status())) {
                ibdianshang = (int) Double.parseDouble(mData.getRecord_status());
            }
            ivResume.setVisibility(ibdianshang == 2 ? View.VISIBLE : View.GONE);

            int isteacher = 0;
            if (!TextUtils.isEmpty(mData.getIsteacher())) {
                isteacher = (int) Double.parseDouble(mData.getIsteacher());
            }
            ivMaster.setVisibility(isteacher == 1 ? View.VISIBLE : View.GONE);

            // The simulated click goes through onClick to changeView, which both switches the list
            // and requests its data.
            if (isEvaluate) {
                mEvaluate.getTagView().performClick();
            } else {
                mTranspond.getTagView().performClick();
            }
        }
    }


    /**
     * tag is 1-based, matching list type. The adapter is handed the bean's current data list
     * before it is told to redraw.
     */
    private void refreshTransponfList(int tag) {
        RumorDetailTagBean rumorDetailTagBean = mRumorDetailTagBeenList.get(tag - 1);
        rumorDetailTagBean.getAdapter().setDatas(rumorDetailTagBean.getData().getDat1a());
        rumorDetailTagBean.getAdapter().notifyDataSetChanged();
        rumorDetailTagBean.getRecyclerView().setPullRefreshEnabled(false);
    }

    /**
     * The detail reply comes back in handlerResult as whichNet 20.
     */
    private void getDynamicDetail() {
        DynamicAddGoodReq body = new DynamicAddGoodReq();
        body.setId(mRumorId);
        CallNetUtil.connNewNet(activity, body, "dynamicDetail", PersonUserService.class, 20, this);
    }

    /**
     * Also skips empty paths itself, so callers that do not check first cannot add an empty entry.
     */
    protected void addToArray(String path, List<ImageEntity> selectPhotos) {
        if (!TextUtils.isEmpty(path)) {
            ImageEntity imageEntity = new ImageEntity();
            imageEntity.setUrl(path);
            selectPhotos.add(imageEntity);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ibtn_back:
                // isFastClick1 drops rapid repeat taps. The result code 100002 carries the current
                // counts back to the caller, and the share flag is reset before finishing.
                if (!Utils.isFastClick1()) {
                    intent = new Intent();
                    intent.putExtra("transpondNum", transpondNum);
                    intent.putExtra("commentNo", commentNo);
                    intent.putExtra("praiseNo", praiseNo);
                    setResult(100002, intent);
                    Constant.IS_RUMOR_SHARE = false;
                    finish();
                }
                break;

            // Forwarding opens EvaluateRumorActivity with type 1 and request 10. Commenting uses
            // type 2 and request 20, and onActivityResult tells the two apart by request code.
            case R.id.transpond_num:
            case R.id.transpond_bottom:
                intent = new Intent(RumorDetailsActivity.this, EvaluateRumorActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("rumorId", mRumorId);
                startActivityForResult(intent, 10);
                break;

            case R.id.review_num:
            case R.id.review_bottom:
                intent = new Intent(RumorDetailsActivity.this, EvaluateRumorActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("rumorId", mRumorId);
                startActivityForResult(intent, 20);
                break;

            // The post id is parsed from a string and sent as a like; the reply arrives as
            // whichNet 10.
            case R.id.support_num:
            case R.id.support_bottom:
                if (mData != null) {
                    supportDynamic((int) Double.parseDouble(mData.getId()));
                }
                break;

            // Each menu action calls changeItemPopupWindowState while the popup is showing, which
            // dismisses it, before starting the request.
            case R.id.menu_shield:
                activity.showToast("屏蔽");
                changeItemPopupWindowState();
                operateDynamic(1);
                break;

            case R.id.menu_report:
                activity.showToast("举报");
                changeItemPopupWindowState();
                operateDynamic(2);
                break;

            case R.id.menu_delete:
                activity.showToast("删除");
                changeItemPopupWindowState();
                operateDynamic(3);
                break;

            case R.id.menu_cancel:
                changeItemPopupWindowState();
                break;

            // The flag is set before the share popup opens and cleared again when the screen is
            // closed.
            case R.id.ibtn_ext:
                Constant.IS_RUMOR_SHARE = true;
                mShareUtil.showPopShare(mShareContent);
                break;

            // Views with id R.id.tag are the tab views, and changeView picks the tab from their
            // string tag.
            case R.id.tag:
                changeView(v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result code other than 100001 counts as a completed action, including a plain
        // cancel.
        if (resultCode != 100001) {
            switch (requestCode) {
                // A forward that returns raises transpondNum, for example from 4 to 5, shows the
                // number and reloads the transpond tab. Request 20 does the same for comments on
                // the evaluate tab.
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

                // Request 30 only reloads the praise list and does not change any counter.
                case 30:
                    getEvaluateList(2);
                    break;
            }
        }
    }

    /**
     * Always asks for page 1 with no view, and uses type + 30 as whichNet: type 2 replies as 32
     * and type 3 as 33.
     */
    private void getEvaluateList(int type) {
        ShowEvaluateRumorReq body = new ShowEvaluateRumorReq();
        body.setDynamic_id(mRumorId);
        body.setType(type);
        body.setPage(1);
        CallNetUtil.connNewNet(this, null, body, "showEvaluateRumor", PersonUserService.class, type + 30, this);
    }

    /**
     * Same request as getEvaluateList, but it passes the recycler view of bean type-1 to
     * connNewNet. For type 1 that is the evaluate recycler.
     */
    private void getPinjiaList(int type) {
        ShowEvaluateRumorReq body = new ShowEvaluateRumorReq();
        body.setDynamic_id(mRumorId);
        body.setType(type);
        body.setPage(1);
        CallNetUtil.connNewNet(this, mRumorDetailTagBeenList.get(type - 1).getRecyclerView(), body, "showEvaluateRumor", PersonUserService.class, type + 30, this);
    }

    /**
     * 举报\屏蔽\删除
     *
     * @param operate 1,屏蔽动态 2，举报 3，删除动态,
     */
    public void operateDynamic(int operate) {
        // Needs mData to be loaded. did and id both carry the post id, and with_uid carries its
        // author.
        DynamicFilterReq body = new DynamicFilterReq();
        body.setDid((int) Double.parseDouble(mData.getId()));
        body.setWith_uid((int) Double.parseDouble(mData.getUid()));
        body.setId((int) Double.parseDouble(mData.getId()));
        String method = "";
        switch (operate) {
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

        // All three operations share whichNet 11. On success that closes the screen with result
        // 200.
        CallNetUtil.connNewNet(activity, body, method, PersonUserService.class, 11, this);

    }

    /**
     * Shows only the tapped tab's recycler, starts its list request and then restyles the tabs.
     * The list reply updates the reminder text again when it arrives.
     */
    protected void changeView(View v) {
        if (v.getTag().equals("mTranspond")) {
            mTranspondRecycle.setVisibility(View.VISIBLE);
            mPraiseRecycle.setVisibility(View.GONE);
            mEvaluateRecycle.setVisibility(View.GONE);
            getEvaluateList(3);
            showEvaluateView(3);
        } else if (v.getTag().equals("mEvaluate")) {
            mEvaluateRecycle.setVisibility(View.VISIBLE);
            mPraiseRecycle.setVisibility(View.GONE);
            mTranspondRecycle.setVisibility(View.GONE);
            getPinjiaList(1);
            showEvaluateView(1);
        } else {
            mPraiseRecycle.setVisibility(View.VISIBLE);
            mTranspondRecycle.setVisibility(View.GONE);
            mEvaluateRecycle.setVisibility(View.GONE);
            getEvaluateList(2);
            showEvaluateView(2);
        }
    }

    /**
     * The id is the post id parsed from mData. Success is handled under whichNet 10.
     */
    protected void supportDynamic(int id) {
        DynamicAddGoodReq body = new DynamicAddGoodReq();
        body.setId(id);
        CallNetUtil.connNewNet(activity, body, "dynamicAddGood", PersonUserService.class, 10, this);
    }

    /**
     * Resets all three tabs to grey with no underline, then highlights the bean at index tag-1.
     */
    private void showEvaluateView(int tag) {
        mTranspond.getTagView().setTextColor(Color.parseColor("#999999"));
        mEvaluate.getTagView().setTextColor(Color.parseColor("#999999"));
        mPraise.getTagView().setTextColor(Color.parseColor("#999999"));

        mTranspond.getLine().setSelected(false);
        mEvaluate.getLine().setSelected(false);
        mPraise.getLine().setSelected(false);

        RumorDetailTagBean rumorDetailTagBean = mRumorDetailTagBeenList.get(tag - 1);
        rumorDetailTagBean.getTagWithLine().getTagView().setTextColor(Color.parseColor("#333333"));
        rumorDetailTagBean.getTagWithLine().getLine().setSelected(true);

        // The reminder shows when the selected bean's list is null or empty. The 32 and 33 replies
        // later set it from mDataList instead.
        mReminderTv.setVisibility(rumorDetailTagBean.getData().getDat1a() == null || rumorDetailTagBean.getData().getDat1a().size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Menu content depends on ownership: the user's own post offers only delete, anyone else's
     * offers shield and report. Each call toggles the popup, showing it anchored at the bottom if
     * hidden and dismissing it otherwise.
     */
    public void changeItemPopupWindowState() {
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
            mItemPopupWindow.showAtLocation(mHeadView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Creates the shield, report, delete and cancel menu once. It is reused for every show.
     */
    private void initItemPopupWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_rumor_item_menu, null);
        mShieldMenu = (TextView) view.findViewById(R.id.menu_shield);
        mReportMenu = (TextView) view.findViewById(R.id.menu_report);
        mDeleteMenu = (TextView) view.findViewById(R.id.menu_delete);
        mCancelMenu = (TextView) view.findViewById(R.id.menu_cancel);
        // The menu view is focusable in touch mode, so it can receive key events for onKey.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);
        // The last argument makes the popup focusable, so key events go to its content view.
        mItemPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so the popup can be dismissed by outside touches on older
        // platform versions.
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mItemPopupWindow.setAnimationStyle(R.style.MenuAnimationFade);
    }

    /**
     * Both flags start false. onKey toggles the menu only while exactly one of them is true.
     */
    boolean isRumorOut;
    boolean isRumorIn;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (isRumorOut && !isRumorIn) {
                    isRumorOut = false;
                    isRumorIn = true;
                    changeItemPopupWindowState();
                } else if (!isRumorOut && isRumorIn) {
                    isRumorIn = false;
                    changeItemPopupWindowState();
                }
                break;

        }
        // Returning false lets the key event continue to other handlers.
        return false;
    }

    @Override
    public void handlerResult(BaseResponse en, int whichNet) {
        switch (whichNet) {
            case 10:
                // After a like, the returned entity supplies the new count, and both icons switch
                // to the filled style whatever their previous state. Reclicking the praise tab
                // reloads the list of likes.
                if (en.getStatus() == 1) {

                    String dataJson = GsonUtils.toJson(en.getData());

                    DynamicListEntity entity = GsonUtils.parseJson(dataJson, DynamicListEntity.class);

                    praiseNo = (int) Double.parseDouble(entity.getPraise_no());
                    mSupportNum.setText(praiseNo == 0 ? "赞" : Integer.toString(praiseNo));

                    Drawable drawable = getResources().getDrawable(R.drawable.support_min_ed);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mSupportNum.setCompoundDrawables(drawable, null, null, null);

                    Drawable drawable1 = getResources().getDrawable(R.drawable.support_ed);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    mSupportBottom.setCompoundDrawables(drawable1, null, null, null);

                    mPraise.getTagView().performClick();
                    showToast("点赞成功");
                } else if (en.getStatus() == 0) {
                    showToast(en.getMsg());
                }
                break;
            case 11:
                // On success the screen closes with result 200, and no counts are returned with
                // it.
                if (en.getStatus() == 1) {
                    activity.showToast(en.getMsg());
                    setResult(200);
                    finish();
                }
                break;
            case 20:
                if (en.getStatus() == 1) {

                    String data = GsonUtils.toJson(en.getData());
                    // The response data is re-serialised to JSON and parsed into the entity type,
                    // then rendered.
                    mData = GsonUtils.parseJson(data, DynamicListEntity.class);

                    setInitData();

                } else {
                    showToast(en.getMsg());
                }

                break;
            case 31:
                if (en.getStatus() == 1) {
                    String data = GsonUtils.toJson(en.getData());

                    ShowEvaluateListEntity entity = GsonUtils.parseJson(data, ShowEvaluateListEntity.class);
                    // whichNet 31 maps to bean index 0, the evaluate tab. refreshTransponfList(1)
                    // then pushes that new data into its adapter.
                    mRumorDetailTagBeenList.get(whichNet - 31).setData(entity);

                    refreshTransponfList(whichNet - 30);
                } else {
                    showToast(en.getMsg());
                }
                break;
            case 32:
                if (en.getStatus() == 1) {

                    String data = GsonUtils.toJson(en.getData());

                    ShowEvaListEntity.DataBeanX entity = GsonUtils.parseJson(data, ShowEvaListEntity.DataBeanX.class);
                    // Clearing and refilling the same list object keeps the shared RumorAbcAdapter
                    // pointing at it, so notifying it is enough.
                    mDataList.clear();
                    mDataList.addAll(entity.getData());

                    adapter.notifyDataSetChanged();
                    mReminderTv.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    showToast(en.getMsg());
                }

                break;
            // The transpond reply, code 33, is handled the same way as praise and fills the same
            // shared list.
            case 33:
                if (en.getStatus() == 1) {

                    String data = GsonUtils.toJson(en.getData());

                    ShowEvaListEntity.DataBeanX entity = GsonUtils.parseJson(data, ShowEvaListEntity.DataBeanX.class);
                    mDataList.clear();
                    mDataList.addAll(entity.getData());

                    adapter.notifyDataSetChanged();
                    mReminderTv.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    showToast(en.getMsg());
                }
                break;
        }

    }

    /**
     * Valid only after the detail reply has been rendered; before that it returns false.
     */
    public boolean isSelf() {
        return mIsSelf;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("transpondNum", transpondNum);
                intent.putExtra("commentNo", commentNo);
                intent.putExtra("praiseNo", praiseNo);
                setResult(100002, intent);
                Constant.IS_RUMOR_SHARE = false;
                finish();
                break;
        }

        // The event is still passed to the superclass after finish has been called.
        return super.onKeyDown(keyCode, event);
    }
}
