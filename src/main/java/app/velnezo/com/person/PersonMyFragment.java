/*
 * Shows the signed-in user's profile panel and sends each tap on it to another screen, an H5 page
 * or a server request. Server calls go through CallNetUtil with an integer request code, and every
 * reply comes back to handlerResult, which switches on that code. The user-data reply (code 10)
 * fills the views and also sets the avatar, background, name, city, title and wxName fields, which
 * later clicks read. Screens started with request code 10 refresh user data and medals when they
 * close. A QR scan leads to a friend request, and a picked photo is compressed, uploaded and then
 * saved as the profile background.
 */
package app.velnezo.com.person;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.bezierviewpagercompile.BeZierMainActivity;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.PhotoBackUrl;
import app.velnezo.com.person.personapiservice.PersonUserService;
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
import app.velnezo.com.person.ui.resume.EditResumeActivity;
import app.velnezo.com.person.ui.rumor.MyAppraiseActivity;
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
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.VshareHelper;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.OkhttpStringCallback;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * 个人信息 主面板
 */

public class PersonMyFragment extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    //开启相册
    public static final int ACTIVITY_REQUEST_SELECT_PHOTO = 1001;
    /**
     * Tapping this view opens the "更换背景" dialog, and handler also loads the background image into
     * it.
     */
    @Bind(R.id.iv_head_image)
    ImageView ivHeadImage; //背景图片
    @Bind(R.id.iv_side_menu)
    ImageView ivSideMenu;
    @Bind(R.id.iv_scan_code)
    ImageView iv_scan_code; //扫一扫
    @Bind(R.id.iv_QR_code)
    ImageView ivQRCode; //二维码
    /**
     * Tapping it opens UserBasicInfoActivity with request code 10, and the user-data reply loads
     * the avatar URL into it.
     */
    @Bind(R.id.user_head_im)
    CustomImageView userHeadIm; //头像
    @Bind(R.id.tv_sexOrAge)
    TextView tv_sexOrAge;   //性别 年龄
    @Bind(R.id.tv_positionCompany)
    TextView tv_positionCompany; //职位 公司
    @Bind(R.id.user_approve)
    ImageView userApprove;       //是否认证
    @Bind(R.id.user_name)
    TextView userName;            //用户昵称
    @Bind(R.id.iv_dengJi)
    ImageView ivDengJi;   //用户等级
    @Bind(R.id.tv_dao_value)
    TextView tvDaoValue; //刀值
    @Bind(R.id.tv_wallet)
    TextView tvWallet;  //钱包
    @Bind(R.id.ll_one)
    RelativeLayout llOne;
    @Bind(R.id.rl_my_footmark)
    RelativeLayout rl_my_footmark;  //我的足迹
    /**
     * initListener does not register this row; handlerResult shows it and sets its click listener
     * only when the user's mentor flag is "1". It is null once ButterKnife.unbind has run, so
     * handlerResult checks it before touching any view.
     */
    @Bind(R.id.rl_courses_manager)
    RelativeLayout rl_courses_manager;  //课程管理
    @Bind(R.id.tv_yuanbao)
    TextView tvYuanbao;
    @Bind(R.id.ll_two)
    RelativeLayout llTwo;
    @Bind(R.id.iv_post_state)
    ImageView ivPostState; //是否求职
    @Bind(R.id.rl_my_medal)
    RelativeLayout rlMyMedal;  //我的勋章
    @Bind(R.id.tv_resume)
    TextView tvResume;   //简历完成度
    @Bind(R.id.rl_my_resume)
    RelativeLayout rlMyResume;  //我的简历
    @Bind(R.id.rl_my_dongTai)
    RelativeLayout rlMyDongTai; //我的动态
    @Bind(R.id.rl_my_photo)
    RelativeLayout rl_my_photo; //我的片段
    @Bind(R.id.rl_my_appraise)
    RelativeLayout rlMyAppraise; //我的评价
    @Bind(R.id.rl_my_phoneBook)
    RelativeLayout rlMyPhoneBook; //我的通讯录
    @Bind(R.id.rl_people_ring)
    RelativeLayout rlPeopleRing; //人脉圈
    @Bind(R.id.rl_take_courses)
    RelativeLayout rl_take_courses; //选课
    @Bind(R.id.rl_rebate_invitation)
    RelativeLayout rl_rebate_invitation; //返利邀请
    @Bind(R.id.rl_myTitle)
    LinearLayout rlMyTitle; //标题
    @Bind(R.id.iv_lvLi)
    ImageView ivLvLi;
    @Bind(R.id.iv_shenFen)
    ImageView ivShenFen; //是否实名认证
    @Bind(R.id.iv_master)
    ImageView ivMaster; //是否认证导师
    @Bind(R.id.rl_my_talk)
    RelativeLayout rlMyTalk;        //我的谈吐
    @Bind(R.id.rl_find_post)
    RelativeLayout rlFindPost;      //发现职位岗位
    /**
     * Set by casting the host activity in onCreateView, and used for network calls, toasts,
     * progress dialogs and navigation. It is null until onCreateView runs, so nothing that uses it
     * may run before then.
     */
    private MainActivity activity;
    private Gson mGson = new Gson();
    /**
     * Comes from the user-data reply and is passed to the settings screen. It is still null if
     * settings opens before that reply arrives.
     */
    private String wxName;
    /**
     * All five are filled only by the code-10 reply. The medal and user-info intents read them at
     * click time, and the handler reads background when its message runs.
     */
    private String avatar, background, name, city, title;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment. Message 1
     * shows the image from the background field as it stands when the message is handled, not when
     * it was sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showBackImage(background);
                    break;
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) getActivity();
        StatusBarUtil.myStatusBar(getActivity());
        // Inflating with a null parent means the root's layout parameters from XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.person_my_fragment, null);
        // This binding must come before initListener, because the listeners are set on the bound
        // views.
        ButterKnife.bind(this, view);
        initListener();
        return view;
    }

    /**
     * Gets the VshareHelper singleton and initialises it with the host activity. It is run on a
     * new background thread from onResume and again after every user-data reply, so it can run
     * many times.
     */
    private void loginHx() {
        VshareHelper sdkHelper = VshareHelper.getInstance();
        sdkHelper.init(getActivity());
    }

    /**
     * Makes this fragment the click handler for every tappable view except the course-manager row,
     * which handlerResult wires on its own.
     */
    private void initListener() {
        rl_my_footmark.setOnClickListener(this);
        ivSideMenu.setOnClickListener(this);
        ivQRCode.setOnClickListener(this);
        iv_scan_code.setOnClickListener(this);
        userHeadIm.setOnClickListener(this);
        ivDengJi.setOnClickListener(this);
        tvDaoValue.setOnClickListener(this);
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        rlMyTalk.setOnClickListener(this);
        rlFindPost.setOnClickListener(this);
        rlMyMedal.setOnClickListener(this);
        rlMyResume.setOnClickListener(this);
        rlMyDongTai.setOnClickListener(this);
        rl_my_photo.setOnClickListener(this);
        rlMyAppraise.setOnClickListener(this);
        rlMyPhoneBook.setOnClickListener(this);
        rlPeopleRing.setOnClickListener(this);
        rl_take_courses.setOnClickListener(this);  //选课
        rl_rebate_invitation.setOnClickListener(this); //返利邀请
        ivHeadImage.setOnClickListener(this);
    }

    /**
     * activity is set by now because onCreateView has already run, so both requests can use it.
     * User data replies with code 10 and medals with code 20.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getUserData();
        getMedal();
    }

    @Override
    public void onResume() {
        super.onResume();
        new Thread(){
            @Override
            public void run() {
                loginHx();
            }
        }.start();
    }

    @Override
    public void initDatas() {
        getUserData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Holds the raw string from the last QR scan; the code-102 reply copies it into
     * UidDetailEntity.
     */
    private String uid = "";

    //添加 扫码添加 好友
    private void scancodeToAddFriend(int uid, boolean needcheck) {
        if (needcheck) {
            AddQrcodeReq req = new AddQrcodeReq();
            req.setUid(String.valueOf(uid));
            req.setMy_uid(GlobalUtil.getUserId(getActivity()));
            CallNetUtil.connNewDetailNet(activity, req, "getUidDetail",
                    PersonUserService.class, 102, this);
        } else {
            CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
            circleAddRelationReq.setWith_uid(uid);
            circleAddRelationReq.setRelated_type(1);
            CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation",
                    PersonUserService.class, 400, this);
        }
    }

    @Override
    public void onClick(View v) {
        // Screens started here with request code 10 (user info, resume, medals) make
        // onActivityResult reload user data and medals when they return, whatever their result
        // code.
        switch (v.getId()) {
            //修改背景
            case R.id.iv_head_image:
                // The dialog's button runs updateBackImage.
                GlobalUtil.showDialog(getActivity(), "更换背景", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateBackImage();
                    }
                });
                break;
            case R.id.user_head_im:  //跳转修改 个人信息
                Intent intent = new Intent(activity, UserBasicInfoActivity.class);
                intent.putExtra("tag", 2);
                intent.putExtra("title", title);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_dao_value: //跳转刀值
                // Builds the H5 URL from the base address, the user id and the auth token;
                // browser=false is passed as a query flag to the page.
                String urlPath = String.format("%sindex/value?user_id=%s&authToken=%s&browser=false",
                        "http://h5.app.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, urlPath, true);
                break;
            case R.id.iv_QR_code://点击生成二维码图标
                // 1001 here is a network request code, answered in handlerResult. It does not
                // clash with ACTIVITY_REQUEST_SELECT_PHOTO, which shares the value but arrives
                // through onActivityResult.
                NoteReq req=new NoteReq();
                req.setUid(GlobalUtil.getUserId(activity));
                CallNetUtil.connNewDetailNet(activity,req,"CurriculumQrcode",
                        PersonUserService.class,1001,this);
                break;
            case R.id.iv_scan_code: //获取扫描二维码  扫描动画
                // The scanner's result comes back to onActivityResult under request code 101.
                Intent intent2 = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent2, 101);
                break;
            case R.id.ll_one: //我的钱包
                activity.changeActivity(PWalletActivity.class);
                break;
            case R.id.ll_two: //元宝
                activity.changeActivity(PYuanbaoActivity.class);
                break;
            case R.id.rl_my_resume: //我的简历
                startActivityForResult(new Intent(getActivity(), EditResumeActivity.class), 10);
                break;
            case R.id.rl_my_appraise:  //我的评价
                activity.changeActivity(MyAppraiseActivity.class);
                break;
            case R.id.rl_find_post://发现职位岗位
                activity.changeActivity(FindPostActivity.class);
                break;
            case R.id.rl_my_phoneBook: //我的通讯录
                activity.changeActivity(MailListActivity.class);
                break;
            case R.id.rl_people_ring: //人脉圈
                activity.changeActivity(FriendCircleActivity2.class);
                break;
            case R.id.rl_take_courses://选课
                activity.changeActivity(MyCollegeActivity.class);
                break;
            case R.id.rl_rebate_invitation: //返利邀请 兑换页面
                activity.changeActivity(BeZierMainActivity.class);
                break;
            case R.id.iv_dengJi://点击等级 跳转等级页面
                activity.changeActivity(LevelActivity.class);
                break;
            case R.id.rl_my_medal: //我的勋章
                Intent medalIntent = new Intent(activity, MedalAuthActivity.class);
                medalIntent.putExtra("name", name);
                medalIntent.putExtra("city", city);
                medalIntent.putExtra("avatar", avatar);
                startActivityForResult(medalIntent, 10);
                break;
            case R.id.rl_my_dongTai: //我的动态
                activity.changeActivity(MyRumorActivity.class);
                break;
            case R.id.rl_my_footmark: //跳转H5 我的足迹   2
                // Sets a global static tag to "2" before opening the footprint page; other code
                // that reads ReqConstant sees this value.
                ReqConstant.H5_REFRESH_TAG="2";
               String urlPath2=String.format( "%sindex/footprint?uid=%s&authToken=%s&browser=false",
                        "http://h5.app.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(getActivity()));
                GlobalUtil.jumpH5Activity(activity, urlPath2, false);
                break;
            case R.id.rl_my_talk://跳转
                activity.changeActivity(MyTalkActivity.class);
                break;
            case R.id.rl_my_photo://跳转我的片段
                activity.changeActivity(PhotoActivity.class);
                break;
            case R.id.rl_courses_manager: //课程管理
                activity.changeActivity(MyCollegeManagerActivity.class);
                break;
            case R.id.tv_record: //投递记录
                activity.changeActivity(NewDeliverRecordActivity.class);
                break;
            case R.id.tv_archives: //打开自己的档案
                // Stores the user's own id in the global INT_UID and uses it as both uid and mid.
                // The hr parameter is "true" only when the stored identity equals "c".
                ReqConstant.INT_UID = GlobalUtil.getUserId(getActivity());
                String url5 = String.format("%sindex/taarchives?indentity=p&applyid=0&type=0&uid=%s&mid=%s&authToken=%s&browser=false&hr=%s&phone=%s",
                        "http://h5.app.example/", ReqConstant.INT_UID, ReqConstant.INT_UID, GlobalUtil.getToken(getActivity()),
                        GlobalUtil.getUserIdentity(getActivity()).equals("c") ? "true" : "false", GlobalUtil.getUserLoginPhone(getActivity()));
                GlobalUtil.jumpH5Activity(activity, url5, false);
                break;
            case R.id.tv_setting: //设置
                Intent settingsIntent = new Intent(activity, PersonSettingsActivity.class);
                // Passes the WeChat name taken from the last user-data reply.
                settingsIntent.putExtra("wxName", wxName);
                startActivity(settingsIntent);
                break;
        }
    }

    /**
     * 获取勋章状态
     */
    public void getMedal() {
        // Sends a plain BaseRequest; the reply arrives as code 20.
        BaseRequest request = new BaseRequest();
        CallNetUtil.connNewNet(activity, request, "userMedalList",
                PersonUserService.class, 20, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描 二维码回传
        if (requestCode == 101) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded text in result_string, and result_type 2 means
                // decoding failed; any other value is ignored without a message.
                if (bundle.getInt("result_type") == 1) {
                     uid = bundle.getString("result_string");
                    if(TextUtils.isEmpty(uid)){
                        return;
                    }
                    try {
                        // The scanned text must be a decimal int. For example, "12345" becomes
                        // 12345 and sends the friend request, while "abc", or a number beyond int
                        // range, throws and shows the parse-failure toast.
                        int mUid = Integer.parseInt(uid);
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
            // Runs on every return with code 10, even on cancel, so edits made in those screens
            // show up here.
            getUserData();
            getMedal();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null && resultCode == Activity.RESULT_OK) {
                List<String> pathList = BGAPhotoPickerActivity.getSelectedImages(data);
                // Only the first selected path is used, and an empty selection does nothing.
                if (pathList.size() != 0) {
                    final String path = pathList.get(0);
                    // The progress dialog opens here on the main thread; compression and upload
                    // then run on a new thread so they don't block the UI.
                    activity.showProgressDialog();
                    new Thread() {
                        @Override
                        public void run() {
                            loadimage(path);
                        }
                    }.start();

                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the @Bind fields to null, which is why the user-data reply checks a view
        // for null before updating any of them.
        ButterKnife.unbind(this);
    }

    public void getUserData() {
        BaseRequest request = new BaseRequest();
        // An empty or null client id is sent as "", so the request never carries null.
        String clientid = GlobalUtil.getClientid(getActivity());
        if (TextUtils.isEmpty(clientid))
            clientid = "";
        request.setClientid(clientid);
        CallNetUtil.connNewNet(activity, request, "userData",
                PersonUserService.class, 10, this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            //个人信息
            case 10:
                if (entity.getStatus() == 1) {
                    // The untyped data is turned back into JSON and parsed into a typed entity. A
                    // serialized empty list "[]" means there is no data, and the reply is skipped.
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        UserDateEntity dateEntity = mGson.fromJson(data, UserDateEntity.class);
                        wxName = dateEntity.getWechatname();
                        avatar = dateEntity.getAvatar();
                        background = dateEntity.getBackground();
                        // Stores the avatar and job title globally, with null turned into "".
                        GlobalUtil.setAuator(getActivity(), TextUtils.isEmpty(avatar) ? "" : avatar);
                        GlobalUtil.setPostName(getActivity(), TextUtils.isEmpty(dateEntity.getTitle()) ? "" : dateEntity.getTitle());
                        city = dateEntity.getCity();
                        title = dateEntity.getTitle();
                        // Saves the mentor flag in the "authToken" preferences; commit() writes at
                        // once, before the mentor check below runs.
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("authToken",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("is_mentor", dateEntity.getIs_mentor());
                        editor.commit();
                        // The view may already be destroyed and unbound while this request was pending.
                        if (rl_courses_manager == null) {
                            break;
                        }
                        //展示"课程管理"--是否是导师信息
                        if (GlobalUtil.getUserIsMentor(getActivity()).equals("1")) {
                            // The listener is added only here, so the row cannot be tapped until a
                            // reply marks the user as a mentor.
                            rl_courses_manager.setVisibility(View.VISIBLE);
                            rl_courses_manager.setOnClickListener(this);
                        } else {
                            rl_courses_manager.setVisibility(View.GONE);
                        }
                        if (avatar != null) {
                            ImageUtils.LoadNetImage(activity, avatar, userHeadIm);
                        }
                        //获取背景
                        if (!TextUtils.isEmpty(background)) {
                            // The background is shown by posting message 1, and the handler then
                            // loads the URL held in the background field.
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        //是否认证
                        if (dateEntity.getVerstatus() == 1) {
                            userApprove.setImageResource(R.drawable.p_wrenzhen);
                        } else if (dateEntity.getVerstatus() == 2) {
                            userApprove.setImageResource(R.drawable.p_yrenzhen);
                        }
                        //获取昵称
                        name = dateEntity.getNickname();
                        userName.setText(name);
                        //是否求职
                        if (dateEntity.isIntension()) {
                            ivPostState.setImageResource(R.drawable.p_tian);
                        } else {
                            ivPostState.setImageResource(R.drawable.p_weitian);
                        }
                        //完成度
                        tvResume.setText("简历完善度 " + dateEntity.getPercent() + "%");
                        //用户等级
                        int level = dateEntity.getLevel();
                        // Levels 1 to 10 each map to their own icon; 0 or anything above 10 keeps
                        // the previous image.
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
                        // Empty values are filled with defaults. For example, sex "男" with an
                        // empty age gives "男 | 0岁", and an empty sex with age "25" gives " | 25岁".
                        String sexOrAge = String.format("%s | %s岁",
                                TextUtils.isEmpty(dateEntity.getSex()) ? "" : dateEntity.getSex(),
                                TextUtils.isEmpty(dateEntity.getAge()) ? "0" : dateEntity.getAge());
                        tv_sexOrAge.setText(sexOrAge);
                        // The "| " separator is added only when a company exists. Title "工程师" with
                        // company "A" gives "工程师 | A"; with no company it gives "工程师 " with a
                        // trailing space.
                        String positionCompany = String.format("%s %s",
                                TextUtils.isEmpty(dateEntity.getTitle()) ? "" : dateEntity.getTitle(),
                                TextUtils.isEmpty(dateEntity.getCompany_name()) ? "" : "| " + dateEntity.getCompany_name());
                        tv_positionCompany.setText(positionCompany);
                        //刀值
                        tvDaoValue.setText("刀值 " + String.valueOf(dateEntity.getDvalue()));
                        tvDaoValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
                        //我的钱包
                        tvWallet.setText("¥ " + GlobalUtil.getFloat(dateEntity.getWallet()));
                        //元宝
                        tvYuanbao.setText(GlobalUtil.getFloat(dateEntity.getYuanbao()));
                        //判断昵称
                        GlobalUtil.check2NickName(getActivity(), dateEntity.getNickname());
                        //登录 环信
                        new Thread(){
                            @Override
                            public void run() {
                                loginHx();
                            }
                        }.start();
                    }
                }
                break;
            case 20:  //勋章认证
                // The real-name and résumé icons show as verified only for status 2, and the tutor
                // icon follows the boolean isteacher.
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        UserMedalListEntity mEntity = mGson.fromJson(data, UserMedalListEntity.class);
                        if (mEntity.isVerstatus() == 2) {
                            ivShenFen.setImageResource(R.drawable.p_yshen);
                        } else {
                            ivShenFen.setImageResource(R.drawable.p_wshen);
                        }
                        if (mEntity.getRecstatus() == 2) {
                            ivLvLi.setImageResource(R.drawable.p_ylv);
                        } else {
                            ivLvLi.setImageResource(R.drawable.p_wlv);
                        }
                        if (mEntity.isIsteacher()) {
                            ivMaster.setImageResource(R.drawable.p_yshi);
                        } else {
                            ivMaster.setImageResource(R.drawable.p_wshi);
                        }
                    }
                }
                break;
            //更换背景
            case 30:
                // After the new background URL is saved, user data is fetched again, and that
                // reply posts message 1 to redraw the background.
                if (entity.getStatus() == 1) {
                    getUserData();
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;
            //加好友时调用
            case 102:
                if (entity.getStatus() == 1) {
                    // Parses with the activity's shared Gson through GsonUtils; if the result is
                    // null, nothing happens.
                    String data = activity.mGson.toJson(entity.getData());
                    UidDetailEntity bean = GsonUtils.parseJson(data, UidDetailEntity.class);
                    if (bean != null) {
                        // Puts the scanned id string into the entity, so the verification screen
                        // gets it together with the details.
                        bean.setUid(uid);
                        String status;
                        //判断关系类型——status：0：已是好友
                        if (TextUtils.isEmpty(bean.getStatus())) {
                            status = "";
                        } else {
                            status = bean.getStatus();
                        }
                        if (status.equals("0")) {
                            activity.showToast("已是好友关系~");
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), FriendVerificationActivity.class);
                            Bundle bundle = new Bundle();
                            //传递序列化的类
                            bundle.putParcelable("UidDetailEntity", bean);
                            intent.putExtra("bundle", bundle);
                            activity.changeActivity(intent);
                        }
                    }
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;
            //添加好友
            case 400:
                if (entity.getStatus() == 1) {
                    activity.showToast("好友申请成功");
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;
            //二维码信息返回
            case 1001:
                if (entity.getStatus() == 1) {
                    // The data is cast straight to String, so the reply must carry the QR page URL
                    // as a plain string.
                    String url = (String) entity.getData();
                    Intent intent1=new Intent(activity,CreateQrcodeActivity.class);
                    intent1.putExtra("url",url);
                    startActivity(intent1);
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;
        }
    }

    //展示背景图片
    private void showBackImage(String url) {
        // Called from the handler's message 1 with the current background URL.
        ImageUtils.LoadNetBackImage(getActivity(), url, ivHeadImage);
    }

    //修改背景图片
    private void updateBackImage() {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    /**
     * Runs on the worker thread started in onActivityResult. Compression failure, an empty
     * compressed path, or an exception from the size check or upload start all end with the same
     * failure toast.
     */
    public void loadimage(String path) {
        String YsPath;
        try {
            YsPath = ShangChuanImage.compressImage(path, 300, false, activity);
        } catch (Exception e) {
            activity.showToast("图片异常，上传失败");
            return;
        }
        if (!TextUtils.isEmpty(YsPath)) {
            File file = new File(YsPath);
            try {
                GlobalUtil.getFileSize(file);
                // Starts the upload of the compressed file; its callbacks finish the flow.
                PostFile(file);
            } catch (Exception e) {
                activity.showToast("图片异常，上传失败");
            }

        } else {
            activity.showToast("图片异常，上传失败");
        }

    }

    /**
     * Sends the uploaded image URL to upBackground; the reply arrives as code 30.
     */
    private void addBackImage(String img) {
        UpBackGroundReq req = new UpBackGroundReq();
        req.setImg(img);
        CallNetUtil.connNewNet(activity, req, "upBackground",
                PersonUserService.class, 30, this);
    }

    /**
     * Uploads the file with OkHttpUtils. The reply is a GetUniversal envelope whose responseData
     * is decrypted with EncryAndDecip and then parsed as PhotoBackUrl. A successful reply with a
     * non-empty URL goes on to addBackImage. The local compressed file is deleted once a URL is
     * received, and also on network error.
     */
    public void PostFile(final File file) {
        activity.showProgressDialog();
        String BingpinUrl = "http://upload.app.example//apis/compres/uploadImage";
        OkHttpUtils
                .postFile()
                .file(file)
                .url(BingpinUrl)
                .build()
                .execute(new OkhttpStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传图片", response);
                        Gson gson = new Gson();
                        GetUniversal getUniversal = gson.fromJson(response,
                                GetUniversal.class);
                        String json = EncryAndDecip.DecrypTransform(getUniversal
                                .getResponseData());
                        PhotoBackUrl backUrl = gson.fromJson(json, PhotoBackUrl.class);
                        // A missing responseData gives a null URL, which the success branch below
                        // treats the same as an empty one.
                        String imageUrl = backUrl.getResponseData() == null ? null : backUrl.getResponseData().getImageUrl();
                        if (backUrl.isSuccess()) {
                            activity.removeProgressDialog();
                            try {
                                if (TextUtils.isEmpty(imageUrl)) {
                                    // An empty URL ends the upload as failed.
                                    activity.showToast("上传失败");
                                } else {
                                    addBackImage(imageUrl);
                                    try {
                                        if (file != null)
                                            file.delete();
                                    } catch (Exception e) {

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            activity.removeProgressDialog();
                            activity.showToast(backUrl.getMessage());
                        }
                        // The base callback runs only after this callback's own handling is done.
                        super.onResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network error, the dialog is closed and the temporary file removed
                        // before passing to the base callback.
                        activity.removeProgressDialog();
                        try {
                            if (file != null)
                                file.delete();
                        } catch (Exception e1) {

                        }
                        super.onError(call, e, id);
                    }
                });

    }

    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS on the activity window. For example, with flags at 0,
     * on=true ORs the bit in and on=false masks it back out, leaving all other flags unchanged.
     */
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
        win.setAttributes(winParams);
    }
}
