/*
 * Shows the signed-in user's profile page. It binds the layout, keeps the scroll content hidden
 * until user data arrives, and then fills in the name, avatar, badges, level, wallet figures and a
 * grid of feature cards. Every network call goes through CallNetUtil with an integer request code
 * and this fragment as the callback, and handlerResult dispatches on that code: 10 user data, 20
 * medals, 30 background update, 40 company info, 102 scanned-user lookup, 400 friend request, 1001
 * QR card. Clicks open other screens, open H5 pages carrying the user id and token, or start one
 * of those requests. A new background photo travels from the crop dialog through onActivityResult
 * code 113 to PostFile, then the upload answer 1024, addBackImage (30), getUserData (10), and
 * finally the handler that draws it.
 */
package app.velnezo.com.person;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.adapter.MyCardAdapter;
import app.velnezo.com.bezierviewpagercompile.BeZierMainActivity;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.ImageEntity;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.person.personentity.CheckCompanyEntity;
import app.velnezo.com.person.personentity.UidDetailEntity;
import app.velnezo.com.person.personentity.UserDateEntity;
import app.velnezo.com.person.personentity.UserMedalListEntity;
import app.velnezo.com.person.personrequest.AddQrcodeReq;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.person.personrequest.NoteReq;
import app.velnezo.com.person.personrequest.UpBackGroundReq;
import app.velnezo.com.person.ui.college.CreateQrcodeActivity;
import app.velnezo.com.person.ui.college.MyCollegeActivity;
import app.velnezo.com.person.ui.college.MyCollegeManagerActivity;
import app.velnezo.com.person.ui.hefiles.MyTalkActivity;
import app.velnezo.com.person.ui.hefiles.PhotoActivity;
import app.velnezo.com.person.ui.message.FriendVerificationActivity;
import app.velnezo.com.person.ui.pay.PWalletActivity;
import app.velnezo.com.person.ui.pay.PYuanbaoActivity;
import app.velnezo.com.person.ui.personsetting.PersonSettingsActivity;
import app.velnezo.com.person.ui.rumor.MyRumorActivity;
import app.velnezo.com.person.ui.social.FriendCircleActivity2;
import app.velnezo.com.person.ui.userinfo.FindPostActivity;
import app.velnezo.com.person.ui.userinfo.LevelActivity;
import app.velnezo.com.person.ui.userinfo.MedalAuthActivity;
import app.velnezo.com.person.ui.userinfo.NewDeliverRecordActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.person.ui.userinfo.conlist.MailListActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.VshareHelper;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements CallNetUtil.NewHandlerResult so that each request started with this as callback
 * reports back to handlerResult; the request code passed at the call site is the only thing that
 * tells the answers apart.
 */
public class PersonMyFragment2 extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    /**
     * Avatar view. Clicking it opens the basic-info screen with request code 10, and the return
     * reloads user data and medals.
     */
    @Bind(R.id.user_head_im)
    CustomImageView userHeadIm;

    /**
     * Root scroll content. initview hides it until the first successful user data response.
     * handlerResult also uses it as the sign that the views are still bound.
     */
    @Bind(R.id.sv_layout)
    ScrollView sv_layout;

    /**
     * Top background image. Tapping it opens the crop dialog, and the chosen photo is later
     * uploaded as the new background.
     */
    @Bind(R.id.iv_head_image)
    ImageView ivHeadImage;

    @Bind(R.id.iv_side_menu)
    ImageView ivSideMenu;
    @Bind(R.id.iv_scan_code)
    ImageView iv_scan_code;
    @Bind(R.id.iv_QR_code)
    ImageView ivQRCode;

    /**
     * Host activity, cached in onCreateView. The cast there means this fragment only works inside
     * MainActivity, whose mGson, showToast and changeActivity are used throughout.
     */
    private MainActivity activity;

    public static final int ACTIVITY_REQUEST_SELECT_PHOTO = 1001;
    private static final long KB = 1024L;

    /**
     * 背景图片URL地址
     **/
    private String background;
    /**
     * 头像的URL地址
     **/
    private String avatar;
    private String name;
    private String city;
    /**
     * Job title from the last user data response, passed to the basic-info screen when the avatar
     * is clicked.
     */
    private String title;
    private String wxName;

    /**
     * Parses the payloads of answers 10 and 20; the other answers are parsed with the activity's
     * mGson through GsonUtils.
     */
    private Gson mGson = new Gson();

    /**
     * Number of cards last shown by mCardView, either 4 or 9. It stays 0 until the first user data
     * response, so onStart cannot trigger its reload before then.
     */
    private int cardCount;

    /**
     * Card titles, read in order by mCardView. drawableIds holds the icon at the same index, so
     * the two arrays have to grow together, or the loop there goes past the end of drawableIds.
     */
    private String[] titleTags = {"我的简历", "应聘记录", "关注的职位", "谁看过我", "职位管理"
            , "发布职位", "寻找人才", "企业资料", "背调报告"};

    private int[] drawableIds = {R.drawable.card_icon_1, R.drawable.card_icon_2, R.drawable.card_icon_3
            , R.drawable.card_icon_4, R.drawable.card_icon_5, R.drawable.card_icon_6, R.drawable.card_icon_7,
            R.drawable.card_icon_8, R.drawable.card_icon_9};
    /**
     * Photo file read from the last successful 113 result, just before it is handed to PostFile.
     */
    private File imageFile;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Comes first because the status bar helper and later clicks and requests use this
        // reference.
        activity = (MainActivity) getActivity();
        StatusBarUtil.myStatusBar(getActivity());
        // Inflated with no parent, so layout parameters on the layout's root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.person_my_fragment, null);
        // Binding must happen before initview and initListener, because both dereference the bound
        // fields.
        ButterKnife.bind(this, view);
        initview();
        initListener();
        return view;
    }

    private void loginHx() {
        // Only obtains the VshareHelper singleton. Both callers run it on a new thread, so this
        // call stays off the main thread.
        VshareHelper.getInstance();
    }

    private void initview() {
        // Becomes VISIBLE only at the end of handlerResult case 10, after the views are filled, so
        // the page is not shown before its data.
        sv_layout.setVisibility(View.INVISIBLE);
    }

    /**
     * Registers this fragment as the click handler for sixteen views; onClick tells them apart by
     * view id.
     */
    private void initListener() {
        rl_my_appraise.setOnClickListener(this);
        rl_apps.setOnClickListener(this);
        ivSideMenu.setOnClickListener(this);
        ivQRCode.setOnClickListener(this);
        iv_scan_code.setOnClickListener(this);

        userHeadIm.setOnClickListener(this);
        ivDengJi.setOnClickListener(this);
        tvDaoValue.setOnClickListener(this);
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        rlFindPost.setOnClickListener(this);
        rlMyResume.setOnClickListener(this);
        rlMyPhoneBook.setOnClickListener(this);
        rlPeopleRing.setOnClickListener(this);
        rl_rebate_invitation.setOnClickListener(this);
        ivHeadImage.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts three separate requests (codes 10, 20 and 40); each answer is handled in its own
        // case of handlerResult.
        getUserData();
        getMedal();
        checkCompany();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads user data on return only when the publish flag stored for this phone number is
        // "1" and the grid shows the four-card set. With cardCount at 9, or at 0 before any data,
        // the reload is skipped.
        String mUsername = GlobalUtil.getUserPhone(activity);
        String publics = GlobalUtil.getPublish(activity, mUsername);
        if (publics.equals("1") && cardCount == 4)
            getUserData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs loginHx on a new thread every time the fragment resumes.
        new Thread() {
            @Override
            public void run() {
                loginHx();
            }
        }.start();
    }

    @Override
    public void initDatas() {
        // Hook called by Basefragment; it reloads user data in the same way as the first request
        // in onActivityCreated.
        getUserData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Raw text of the last scanned QR code. onActivityResult stores it before checking it, and
     * answer 102 copies it into the looked-up user entity.
     */
    private String uid = "";

    /**
     * 通过扫一扫然后找人
     */
    private void scancodeToAddFriend(int uid, boolean needcheck) {
        // needcheck true first looks up the scanned user (answer 102) and lets the user confirm on
        // FriendVerificationActivity. false sends the friend relation request at once (answer
        // 400); the scan result path passes false.
        if (needcheck) {
            AddQrcodeReq req = new AddQrcodeReq();
            req.setUid(String.valueOf(uid));
            req.setMy_uid(GlobalUtil.getUserId(getActivity()));
            CallNetUtil.connNewDetailNet(activity, req, "getUidDetail", PersonUserService.class,
                    102, this);
        } else {
            CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
            circleAddRelationReq.setWith_uid(uid);
            circleAddRelationReq.setRelated_type(1);
            CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation", PersonUserService.class,
                    400, this);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case opens a screen, opens an H5 page or starts a request. A view id with no case
        // does nothing.
        switch (v.getId()) {
            case R.id.user_head_im:
                intent = new Intent(activity, UserBasicInfoActivity.class);
                intent.putExtra("tag", 2);
                intent.putExtra("title", title);
                // Request code 10 makes onActivityResult reload user data and medals when this
                // screen returns, whatever result code it returns.
                startActivityForResult(intent, 10);
                break;

            case R.id.iv_head_image:
                // Opens the crop dialog with this fragment as its target, so the dialog's results
                // come back to this fragment's onActivityResult.
                GlobalUtil.showCropImageDialog(this);
                break;

            case R.id.tv_dao_value:
                // The page address carries the user id and the auth token as query values, with
                // browser=false.
                String uri = String.format("%sindex/value?user_id=%s&authToken=%s&browser=false", "https://h5.example/",
                        GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, uri, true);
                break;
            case R.id.iv_QR_code://二维码名片
                NoteReq req0 = new NoteReq();
                req0.setUid(GlobalUtil.getUserId(activity));
                // Asks the server for the user's QR card; answer 1001 carries the image URL and
                // opens CreateQrcodeActivity.
                CallNetUtil.connNewDetailNet(activity, req0, "CurriculumQrcode", PersonUserService.class,
                        1001, this);
                break;
            case R.id.iv_scan_code://二维码扫描
                intent = new Intent(getActivity(), CaptureActivity.class);
                // The scanner returns to onActivityResult with request code 101, where the decoded
                // text is read from the extras.
                startActivityForResult(intent, 101);
                break;

            case R.id.ll_one:
                activity.changeActivity(PWalletActivity.class);
                break;

            case R.id.ll_two:
                activity.changeActivity(PYuanbaoActivity.class);
                break;
            case R.id.rl_my_appraise:
                activity.changeActivity(FindPostActivity.class);
                break;

            case R.id.rl_apps:
                // Same pattern as the value page, but with the uid query key and with
                // getActivity() as the context used to read the id and token.
                String uri2 = String.format("%sindex/zyt?uid=%s&authToken=%s&browser=false", "https://h5.example/",
                        GlobalUtil.getUserId(getActivity()), GlobalUtil.getToken(getActivity()));
                GlobalUtil.jumpH5Activity(activity, uri2, true);
                break;
            case R.id.rl_my_phoneBook://我的通讯录
                activity.changeActivity(MailListActivity.class);
                break;
            case R.id.rl_people_ring://人脉圈
                activity.changeActivity(FriendCircleActivity2.class);
                break;
            case R.id.rl_rebate_invitation://返佣邀请
                activity.changeActivity(BeZierMainActivity.class);
                break;
            case R.id.iv_dengJi://点击   等级
                activity.changeActivity(LevelActivity.class);
                break;

            case R.id.tv_record:
                activity.changeActivity(NewDeliverRecordActivity.class);
                break;
            case R.id.tv_my_medal://我的勋章
                intent = new Intent(activity, MedalAuthActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("city", city);
                intent.putExtra("avatar", avatar);
                // Also uses request code 10, so returning from the medal screen refreshes user
                // data and medals.
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_my_footmark:
                // Sets the shared H5 refresh tag before opening the footprint page; this page is
                // the only H5 link here opened with false as the last argument.
                ReqConstant.H5_REFRESH_TAG = "2";
                String uri1 = String.format("%sindex/footprint?uid=%s&authToken=%s&browser=false", "https://h5.example/",
                        GlobalUtil.getUserId(activity), GlobalUtil.getToken(getActivity()));
                GlobalUtil.jumpH5Activity(activity, uri1, false);
                break;
            case R.id.tv_my_talk://我的说说

                activity.changeActivity(MyTalkActivity.class);
                break;
            case R.id.tv_my_photo:
                activity.changeActivity(PhotoActivity.class);
                break;
            case R.id.tv_my_dongTai://动态
                activity.changeActivity(MyRumorActivity.class);
                break;
            case R.id.tv_take_courses:
                activity.changeActivity(MyCollegeActivity.class);
                break;
            case R.id.tv_courses_manager:
                activity.changeActivity(MyCollegeManagerActivity.class);
                break;
            case R.id.tv_setting://我的设置
                intent = new Intent(activity, PersonSettingsActivity.class);
                // wxName comes from the last user data response and is null until one has arrived.
                intent.putExtra("wxName", wxName);
                startActivity(intent);
                break;
        }
    }

    private void checkCompany() {

        // Asks whether the user has company details; answer 40 stores them under the user's phone
        // number.
        CallNetUtil.connNewNet(getActivity(), new BaseRequest(), "checkCompanyNmae",
                PersonUserService.class, 40, this);
    }

    public void getMedal() {
        BaseRequest request = new BaseRequest();
        CallNetUtil.connNewNet(activity, request, "userMedalList", PersonUserService.class,
                20, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checks for 101 and 10 run whatever the result code is. The photo codes below are
        // handled only when the result is RESULT_OK.
        if (requestCode == 101) {
            //处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded text and 2 is shown as a decode failure; any
                // other value is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // Stored before the empty check, so uid may end up holding an empty string or
                    // non-numeric text.
                    uid = result;
                    if (TextUtils.isEmpty(result))
                        return;
                    try {
                        // The scanned text must be a plain decimal user id: "123" becomes 123,
                        // while "abc" or a number beyond int range throws NumberFormatException
                        // and shows the parse-failure toast.
                        int mUid = Integer.parseInt(result);
                        scancodeToAddFriend(mUid, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 10) {
            getUserData();
            getMedal();
        }

        // Codes 111 and 112 are handed to PhotoShot.startCutPhoto2 together with their data. Code
        // 113 reads a file through PhotoShot.getPhotoFile, which is uploaded only if it exists on
        // disk; otherwise an upload-failure toast is shown.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 111:
                    PhotoShot.startCutPhoto2(this, requestCode, data);
                    break;

                case 112:
                    PhotoShot.startCutPhoto2(this, requestCode, data);
                    break;

                case 113:
                    imageFile = PhotoShot.getPhotoFile(getActivity(), requestCode, data);
                    if (imageFile != null && imageFile.exists()) {
                        PostFile(imageFile);
                    } else {
                        Toast.makeText(getActivity(), "上传头像失败", Toast.LENGTH_SHORT).show();
                    }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null. Network answers that arrive after this must
        // check sv_layout before touching any view.
        ButterKnife.unbind(this);
    }

    /**
     * Sends the push registration id with the request. A stored id is reused; otherwise the id
     * from JPush is stored and sent, with an empty string sent when JPush has none yet.
     */
    public void getUserData() {
        BaseRequest request = new BaseRequest();
        String clientid = GlobalUtil.getClientid(getActivity());
        if (TextUtils.isEmpty(clientid)) {
            clientid = JPushInterface.getRegistrationID(getActivity());
            GlobalUtil.setClientid(getActivity(), clientid);
            if (TextUtils.isEmpty(clientid))
                clientid = "";
            request.setClientid(clientid);
        } else {
            request.setClientid(clientid);
        }

        // Answered in handlerResult case 10; it is also called again after a background update, a
        // return with code 10 and from onStart.
        CallNetUtil.connNewNet(activity, request, "userData", PersonUserService.class, 10, this);

    }

    /**
     * 用户个人信息
     */
    @Bind(R.id.iv_lvLi)
    ImageView ivLvLi;
    @Bind(R.id.iv_shenFen)
    ImageView ivShenFen;
    @Bind(R.id.iv_master)
    ImageView ivMaster;
    @Bind(R.id.tv_sexOrAge)
    TextView tv_sexOrAge;
    @Bind(R.id.tv_positionCompany)
    TextView tv_positionCompany;
    @Bind(R.id.user_approve)
    ImageView userApprove;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.iv_dengJi)
    ImageView ivDengJi;
    /**
     * Shows the value text set in case 10, and is also clickable, opening the value H5 page.
     */
    @Bind(R.id.tv_dao_value)
    TextView tvDaoValue;
    @Bind(R.id.tv_wallet)
    TextView tvWallet;
    @Bind(R.id.ll_one)
    RelativeLayout llOne;
    @Bind(R.id.tv_yuanbao)
    TextView tvYuanbao;
    @Bind(R.id.ll_two)
    RelativeLayout llTwo;
    @Bind(R.id.iv_post_state)
    ImageView ivPostState;
    @Bind(R.id.tv_resume)
    TextView tvResume;
    @Bind(R.id.rl_my_resume)
    RelativeLayout rlMyResume;
    @Bind(R.id.rl_my_appraise)
    RelativeLayout rl_my_appraise;
    @Bind(R.id.rl_my_phoneBook)
    RelativeLayout rlMyPhoneBook;
    @Bind(R.id.rl_apps)
    RelativeLayout rl_apps;
    @Bind(R.id.rl_people_ring)
    RelativeLayout rlPeopleRing;
    @Bind(R.id.rl_take_courses)
    RelativeLayout rl_take_courses;
    @Bind(R.id.rl_rebate_invitation)
    RelativeLayout rl_rebate_invitation;
    @Bind(R.id.rl_myTitle)
    LinearLayout rlMyTitle;
    @Bind(R.id.rl_find_post)
    RelativeLayout rlFindPost;
    /**
     * Card grid that mCardView rebuilds after each successful user data response.
     */
    @Bind(R.id.rv_card)
    RecyclerView rv_card;

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    // The payload is turned back into JSON and parsed as the entity type. An empty
                    // JSON array leaves every field and view unchanged, so a page not yet shown
                    // stays hidden.
                    String result = mGson.toJson(entity.getData());
                    if (!result.equals("[]")) {
                        UserDateEntity dateEntity = mGson.fromJson(result, UserDateEntity.class);
                        wxName = dateEntity.getWechatname();
                        avatar = dateEntity.getAvatar();
                        background = dateEntity.getBackground();
                        // 保存头像地址，方便使用
                        String myIcon = TextUtils.isEmpty(avatar) ? "" : avatar;
                        GlobalUtil.setAuator(getActivity(), myIcon);
                        GlobalUtil.setPostName(getActivity(), TextUtils.isEmpty(dateEntity.getTitle()) ? "" : dateEntity.getTitle());
                        city = dateEntity.getCity();
                        title = dateEntity.getTitle();
                        //保存用户是否开启了求职意向
                        GlobalUtil.setIsJobIntension(activity, dateEntity.getIsJobIntension());
                        GlobalUtil.setName(activity, dateEntity.getName());

                        //保存是否是名师
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("authToken", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("is_mentor", dateEntity.getIs_mentor());
                        editor.commit();

                        // The view may already be destroyed and unbound while this request was pending.
                        if (sv_layout == null) {
                            break;
                        }
                        // Everything saved above is kept even when the view is gone; only the view
                        // updates from here on are skipped.
                        if (avatar != null) {
                            ImageUtils.LoadNetImage(activity, avatar, userHeadIm);
                        }
                        // The background is drawn through handler message 1, which reads the
                        // background field when the message is handled.
                        if (!TextUtils.isEmpty(background)) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        //认证状态
                        if (dateEntity.getVerstatus() == 1) {
                            userApprove.setImageResource(R.drawable.p_wrenzhen);
                        } else if (dateEntity.getVerstatus() == 2) {
                            userApprove.setImageResource(R.drawable.p_yrenzhen);
                        }
                        name = dateEntity.getNickname();
                        userName.setText(name);
                        /**简历是否填写过*/
                        if (dateEntity.isIntension()) {//是否开启了求职意向
                            ivPostState.setImageResource(R.drawable.p_tian);
                        } else {
                            ivPostState.setImageResource(R.drawable.p_weitian);
                        }
                        // For example, percent 80 displays as "简历完善度 80%".
                        tvResume.setText("简历完善度 " + dateEntity.getPercent() + "%");

                        //等级描述
                        int level = dateEntity.getLevel();
                        // Levels 1 to 10 map to their badge images; any other level keeps the
                        // image already shown.
                        switch (level) {
                            case 1:
                                ivDengJi.setImageResource(R.drawable.p_lv1);
                                break;
                            case 2:
                                ivDengJi.setImageResource(R.drawable.p_lv2);
                                break;
                            case 3:
                                ivDengJi.setImageResource(R.drawable.p_lv3);
                                break;
                            case 4:
                                ivDengJi.setImageResource(R.drawable.p_lv4);
                                break;
                            case 5:
                                ivDengJi.setImageResource(R.drawable.p_lv5);
                                break;
                            case 6:
                                ivDengJi.setImageResource(R.drawable.p_lv6);
                                break;
                            case 7:
                                ivDengJi.setImageResource(R.drawable.p_lv7);
                                break;
                            case 8:
                                ivDengJi.setImageResource(R.drawable.p_lv8);
                                break;
                            case 9:
                                ivDengJi.setImageResource(R.drawable.p_lv9);
                                break;
                            case 10:
                                ivDengJi.setImageResource(R.drawable.p_lv10);
                                break;
                        }

                        //年龄/性别
                        String sex = TextUtils.isEmpty(dateEntity.getSex()) ? "" : dateEntity.getSex();
                        String age = TextUtils.isEmpty(dateEntity.getAge()) ? "0" : dateEntity.getAge();
                        // A missing sex gives an empty part and a missing age gives 0, so empty
                        // sex and age display as " | 0岁".
                        String ageSex = String.format("%s | %s岁", sex, age);
                        tv_sexOrAge.setText(ageSex);

                        //职位/单位
                        String position = TextUtils.isEmpty(dateEntity.getTitle()) ? "" : dateEntity.getTitle();
                        String company = TextUtils.isEmpty(dateEntity.getCompany_name()) ? "" : ("| " + dateEntity.getCompany_name());
                        // A title "Dev" with company "Foo" yields "Dev | Foo". Without a company
                        // it yields "Dev " with a trailing space, and with neither it yields a
                        // single space.
                        String positionCompany = String.format("%s %s", position, company);
                        tv_positionCompany.setText(positionCompany);

                        //刀值
                        tvDaoValue.setText("刀值 " + String.valueOf(dateEntity.getDvalue()));
                        tvDaoValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
                        //钱包
                        tvWallet.setText("¥ " + GlobalUtil.getFloat(dateEntity.getWallet()));
                        //元宝
                        tvYuanbao.setText(GlobalUtil.getFloat(dateEntity.getYuanbao()));

                        //保存用户昵称
                        GlobalUtil.check2NickName(getActivity(), dateEntity.getNickname());

                        // The grid is rebuilt on every successful response, so cardCount always
                        // follows the latest company type.
                        mCardView(dateEntity.getCompany_type());
                        // The page is made visible only here, after all views have been filled.
                        sv_layout.setVisibility(View.VISIBLE);

                        // Calls loginHx again once user data has loaded, on its own thread as
                        // onResume does.
                        new Thread() {
                            @Override
                            public void run() {
                                loginHx();
                            }
                        }.start();
                    }
                }
                break;

            case 20:
                if (entity.getStatus() == 1) {
                    /**用户身份信息*/
                    String result = mGson.toJson(entity.getData());    //实体类转换成json字符串
                    if (!result.equals("[]")) {
                        UserMedalListEntity mEntity = mGson.fromJson(result, UserMedalListEntity.class);
                        // Each flag chooses between the verified and unverified image, so all
                        // three icons are reset on every successful medal response.
                        if (mEntity.isVerstatus() == 2) {
                            ivShenFen.setImageResource(R.drawable.p_yshen);
                        } else {
                            ivShenFen.setImageResource(R.drawable.p_wshen);
                        }
                        //recstatus为2是已经认证
                        if (mEntity.getRecstatus() == 2) {
                            ivLvLi.setImageResource(R.drawable.p_ylv);
                        } else {
                            ivLvLi.setImageResource(R.drawable.p_wlv);
                        }
                        //老师认证
                        if (mEntity.isIsteacher()) {
                            ivMaster.setImageResource(R.drawable.p_yshi);
                        } else {
                            ivMaster.setImageResource(R.drawable.p_wshi);
                        }
                    }
                }
                break;

            case 30:
                // Answer to upBackground. Success reloads user data, so the new background URL
                // arrives in case 10 and is drawn; failure shows the server message.
                if (entity.getStatus() == 1) {
                    getUserData();
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;
            case 40:
                // Company values are kept per phone number. Status 1 with a parsed body saves them
                // and sets the has-company flag to "1". Any other status sets the flag to "0".
                // Status 1 with a null parse result changes nothing.
                String username = GlobalUtil.getUserPhone(activity);
                if (entity.getStatus() == 1) {
                    // Uses the MainActivity Gson instance, as onCreateView already assumes.
                    String json = activity.mGson.toJson(entity.getData());
                    CheckCompanyEntity checkbean = GsonUtils.parseJson(json, CheckCompanyEntity.class);
                    if (checkbean != null) {
                        String prova = checkbean.getProv();
                        String provida = checkbean.getProvid();
                        String cityn = checkbean.getCity();
                        String cityida = checkbean.getCityid();
                        String adre = checkbean.getAddress();
                        GlobalUtil.setProv(activity, username, prova);
                        GlobalUtil.setProvId(activity, username, provida);
                        GlobalUtil.setCityName(activity, username, cityn);
                        GlobalUtil.setCityId(activity, username, cityida);
                        GlobalUtil.setAdress(activity, username, adre);
                        GlobalUtil.setHasCompanyInfo(activity, username, "1");
                    }
                } else {
                    GlobalUtil.setHasCompanyInfo(activity, username, "0");
                }
                break;

            case 102:
                // A lookup status of "0" means the users are already friends, and only a toast is
                // shown. Any other or missing status opens the verification screen with the entity
                // bundled as a Parcelable.
                if (entity.getStatus() == 1) {
                    String json = activity.mGson.toJson(entity.getData());  //实体类转换成json字符串
                    UidDetailEntity bean = GsonUtils.parseJson(json, UidDetailEntity.class);
                    if (bean != null) {
                        // Copies the scanned uid string into the entity before it is passed on.
                        bean.setUid(uid);
                        String status = TextUtils.isEmpty(bean.getStatus()) ? "" : bean.getStatus();
                        //已经是好友关系，添加好友界面和二维码显示界面不需要
                        if (status.equals("0")) {
                            activity.showToast("已是好友关系~");
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), FriendVerificationActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("UidDetailEntity", bean);
                            intent.putExtra("bundle", bundle);
                            activity.changeActivity(intent);
                        }
                    }
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;

            case 400:
                if (entity.getStatus() == 1) {
                    activity.showToast("好友申请成功");
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;

            case 1001://二维码名片
                if (entity.getStatus() == 1) {
                    // The payload must be a plain string holding the card URL; any other type
                    // makes this cast throw ClassCastException.
                    String url = (String) entity.getData();
                    Intent intent = new Intent(activity, CreateQrcodeActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;

        }
    }

    private void mCardView(String company_type) {
        // A missing company type counts as "0". Type "1" shows all nine cards and anything else
        // shows the first four; for example, "2" gives the titles from 我的简历 onward with icons
        // card_icon_1 to card_icon_4.
        String type = TextUtils.isEmpty(company_type) ? "0" : company_type;
        List<ImageEntity> array = new ArrayList<>();
        array.clear();

        //company_type为1时显示全部卡片，否则只显示4个
        int mSize = type.equals("1") ? titleTags.length : 4;
        // Recorded for onStart, which reloads only while the four-card set is shown.
        cardCount = mSize;
        for (int i = 0; i < mSize; i++) {
            ImageEntity entity = new ImageEntity();
            entity.setUrl(titleTags[i]);
            entity.setDrawableId(drawableIds[i]);
            array.add(entity);
        }
        // The span count is 1 only for a one-card list. With the 4 or 9 cards built here it is
        // always 4, giving one row of four, or three rows whose last row holds one card.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this.getActivity(),
                array.size() == 1 ? 1 : 4);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_card.setLayoutManager(layoutManager);
        // A new adapter is created on each call and replaces the previous one with the fresh list.
        MyCardAdapter adapter = new MyCardAdapter(this, array);
        rv_card.setAdapter(adapter);
    }

    /**
     * 在主线程加载背景图片
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Created with the no-argument constructor while the fragment is built, so messages
            // run on that thread's looper. Message 1 draws the current background field; any other
            // code is ignored.
            switch (msg.what) {
                case 1:
                    showBackImage(background);
                    break;
                default:
                    break;
            }
        }
    };

    private void showBackImage(String background) {
        // Loads the URL into the top image with the loader meant for backgrounds, not the one used
        // for the avatar.
        ImageUtils.LoadNetBackImage(getActivity(), background, ivHeadImage);
    }

    //进行文件压缩上传操作
    public void loadimage(String pp) {
        // Compresses the image at pp through ShangChuanImage with 300 and true as arguments, then
        // uploads the result through PostFile. An exception from compression, an empty result
        // path, or an exception while sizing the file or starting the upload all end in the same
        // failure toast, with no upload.
        String YsPath;

        try {
            YsPath = ShangChuanImage.compressImage(pp, 300, true, activity);
        } catch (Exception ex) {
            activity.showToast("图片异常，上传失败");
            return;
        }
        if (!TextUtils.isEmpty(YsPath)) {
            File file = new File(YsPath);
            try {
                GlobalUtil.getFileSize(file);
                PostFile(file);
            } catch (Exception ex) {
                activity.showToast("图片异常，上传失败");
            }
        } else {
            activity.showToast("图片异常，上传失败");
        }
    }

    private void addBackImage(String background) {
        // Sends the uploaded picture URL as the new background; the answer is handled as request
        // 30.
        UpBackGroundReq request = new UpBackGroundReq();
        request.setImg(background);
        CallNetUtil.connNewNet(activity, request, "upBackground", PersonUserService.class, 30, this);
    }

    private void PostFile(final File file) {
        // doInBackground does no work. onPostExecute starts the upload on the main thread through
        // CallNetUtil.uploadFile1 with request code 1024, and the answer goes to the inline
        // callback below, not to handlerResult.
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
                CallNetUtil.uploadFile1(activity, file, 1024,
                        new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 1024:
                                if (entity.getStatus() == 1) {
                                    String json = activity.mGson.toJson(entity.getData());
                                    CallBackImageEntity bean = GsonUtils.parseJson(json, CallBackImageEntity.class);
                                    String bpic = bean.getBigPic();
                                    try {
                                        if (TextUtils.isEmpty(bpic)) {
                                            // An empty big-picture URL ends the upload as failed.
                                            activity.showToast("上传失败");
                                            break;
                                        }
                                        // A non-empty big-picture URL becomes the new background
                                        // through request 30.
                                        addBackImage(bpic);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        break;
                                    }

                                    // The local file is deleted, and only when deletion succeeds
                                    // is its path passed to ShangChuanImage.scanFileAsync; any
                                    // exception here is swallowed. The earlier breaks for an empty
                                    // URL or a failed addBackImage skip this step and keep the
                                    // file.
                                    try {
                                        if (file != null && file.delete()) {
                                            ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {
                                    // A failed upload shows the server message and still deletes
                                    // the local file.
                                    activity.showToast(entity.getMsg());
                                    try {
                                        if (file != null && file.delete()) {
                                            ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                                break;
                        }
                    }
                });
            }
        }.execute();
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed flags take effect only once the attributes are written back to the window.
        win.setAttributes(winParams);
    }

}
