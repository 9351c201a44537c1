/*
 * Shows the signed-in user's profile page in MainActivity: widgets are first filled from a local
 * ListDataSave cache, then refreshed from the userData and userMedalList services, whose replies
 * also rewrite that cache. Every network reply returns through handlerResult, told apart by the
 * request code passed with the call. Clicks on all bound views reach onClick, which opens native
 * screens, opens web pages whose URLs carry the user id and token, starts the QR scanner, or
 * starts a header background change. That change runs crop, PostFile upload, upBackground (code
 * 30) and a new userData fetch that shows the new image.
 */
package app.velnezo.com.person;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.BaseResponse;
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
import app.velnezo.com.person.ui.hefiles.MyTalkActivity;
import app.velnezo.com.person.ui.hefiles.PhotoActivity;
import app.velnezo.com.person.ui.message.FriendVerificationActivity;
import app.velnezo.com.person.ui.personsetting.PersonSettingsActivity;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.person.ui.resume.AppRecordActivity;
import app.velnezo.com.person.ui.resume.AttentionPositionActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity1;
import app.velnezo.com.person.ui.resume.MyFootPrintListActivity;
import app.velnezo.com.person.ui.resume.PositionManageActivity;
import app.velnezo.com.person.ui.rumor.MyAppraiseActivity;
import app.velnezo.com.person.ui.rumor.MyRumorActivity;
import app.velnezo.com.person.ui.userinfo.BackReportActivity;
import app.velnezo.com.person.ui.userinfo.FindPostActivity;
import app.velnezo.com.person.ui.userinfo.LevelActivity;
import app.velnezo.com.person.ui.userinfo.MedalAuthActivity;
import app.velnezo.com.person.ui.userinfo.NewVisitorActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.person.ui.userinfo.conlist.SearchPersonnelActivity;
import app.velnezo.com.person.ui.view.ObservableScrollview;
import app.velnezo.com.person.ui.view.TitleTagView;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.VshareHelper;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.File;

/**
 * View.OnClickListener supplies the onClick signature that the binder calls directly for every
 * bound view; NewHandlerResult lets the fragment pass itself as the callback to CallNetUtil.
 */
public class PersonMyFragment3 extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    public static final int ACTIVITY_REQUEST_SELECT_PHOTO = 1001;
    private static final long KB = 1024;
    @Bind(R.id.iv_head_image)
    ImageView ivHeadImage;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.iv_dengJi)
    ImageView ivDengJi;
    @Bind(R.id.iv_QR_code)
    ImageView ivQRCode;
    @Bind(R.id.iv_scan_code)
    ImageView ivScanCode;
    /**
     * rlMyTitle is the top bar whose background alpha follows the scroll position, from 0 at the
     * top up to 255.
     */
    @Bind(R.id.rl_myTitle)
    LinearLayout rlMyTitle;
    @Bind(R.id.user_head_im)
    CustomImageView userHeadIm;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.tv_dao_value)
    TextView tvDaoValue;
    @Bind(R.id.iv_daovalue_text)
    ImageView ivDaovalueText;
    @Bind(R.id.daovalue_post)
    ImageView daovaluePost;
    @Bind(R.id.iv_shenFen)
    ImageView ivShenFen;
    @Bind(R.id.iv_lvLi)
    ImageView ivLvLi;
    @Bind(R.id.bottom_title)
    RelativeLayout bottomTitle;
    @Bind(R.id.my_profile)
    TitleTagView myProfile;
    @Bind(R.id.evaluate)
    TitleTagView evaluate;
    @Bind(R.id.medal)
    TitleTagView medal;
    @Bind(R.id.footprint)
    TitleTagView footprint;
    @Bind(R.id.journal)
    TitleTagView journal;
    @Bind(R.id.album)
    TitleTagView album;
    @Bind(R.id.dynamic)
    TitleTagView dynamic;
    @Bind(R.id.seenme)
    TitleTagView seenme;
    @Bind(R.id.position_management)
    TitleTagView positionManagement;
    @Bind(R.id.look_talent)
    TitleTagView lookTalent;
    @Bind(R.id.company_info)
    TitleTagView companyInfo;
    @Bind(R.id.back_report)
    TitleTagView backReport;
    @Bind(R.id.my_resume)
    TitleTagView myResume;
    @Bind(R.id.job_intention)
    TitleTagView jobIntention;
    @Bind(R.id.application_record)
    TitleTagView applicationRecord;
    @Bind(R.id.position_of_concern)
    TitleTagView positionOfConcern;
    @Bind(R.id.occupational_credit)
    TitleTagView occupationalCredit;
    @Bind(R.id.shared_life)
    TitleTagView sharedLife;
    @Bind(R.id.rental)
    TitleTagView rental;
    @Bind(R.id.million_talents)
    TitleTagView millionTalents;
    /**
     * svLayout reports scroll offsets to initListener, is made visible after a successful userData
     * reply, and also serves as the marker that the views are still bound.
     */
    @Bind(R.id.sv_layout)
    ObservableScrollview svLayout;
    @Bind(R.id.tv_recruit)
    TextView tvRecruit;
    /**
     * tvRecruit and llRecruit are shown only for company type "1", see isGoneRecruit.
     */
    @Bind(R.id.ll_recruit)
    LinearLayout llRecruit;
    /**
     * activity is taken from getActivity in onCreateView and used for toasts, navigation and its
     * own Gson, so every method that uses it assumes onCreateView has already run.
     */
    private MainActivity activity;
    private Gson mGson = new Gson();
    /**
     * title, name, city, avatar, wxName and background hold values from the last successful
     * userData reply; until one arrives they are null, and onClick passes them on as they are to
     * the settings, basic info and medal screens.
     */
    private String title;
    private File imageFile;
    private String name;
    private String city;
    private String avatar;
    private String wxName;
    private String background;

    /**
     * Message 1 loads the header image from the background field as it stands when the message is
     * handled, not when it was sent; other codes are ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    showBackImage(background);
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * uid keeps the last scanned QR text, so the reply for request 102 can copy it into the entity
     * it hands on.
     */
    private String uid = "";
    /**
     * type mirrors the company type of the last userData reply, "0" when none; onStart compares it
     * with the stored publish flag.
     */
    private String type = "0";
    /**
     * dataSave is the cache that initTempData reads and handlerResult writes under the same keys;
     * handlerResult fetches it again if it is still null.
     */
    private ListDataSave dataSave = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast ties the fragment to MainActivity as its host; any other host fails here with
        // ClassCastException.
        activity = (MainActivity) getActivity();
        StatusBarUtil.setStatusBarColor(getActivity(), R.color.blue);
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against container; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.person_my_fragment3, null);
        // Binding must come before the next lines, which already use rlMyTitle and the other
        // fields.
        ButterKnife.bind(this, view);
        // The bar gets a solid color but starts fully transparent; the scroll listener raises the
        // alpha as the content moves up.
        rlMyTitle.setBackgroundColor(getResources().getColor(R.color.color_blue));
        rlMyTitle.getBackground().setAlpha(0);
        // Cached values show first, so the page is not blank while the userData request is
        // pending.
        initTempData();
        initListener();
        return view;
    }

    /**
     * Each read passes a default, so on a first run with nothing cached the texts are empty and
     * the badges take their non-2 drawables.
     */
    private void initTempData() {
        dataSave = ListDataSave.getInstance(getActivity(), "data_name_field");
        String tAvatar = (String) dataSave.getDataField("user_head_im", "");
        ImageUtils.LoadNetImage(activity, tAvatar, userHeadIm);
        String tUserName = (String) dataSave.getDataField("user_name", "");
        userName.setText(tUserName);
        String tDaoValue = (String) dataSave.getDataField("tv_dao_value", "");
        tvDaoValue.setText(tDaoValue);
        // The badge values are stored as int; only 2 selects p_yshen, while -1 (never saved) and
        // every other value select p_wshen.
        int tShenFen = (int) dataSave.getDataField("iv_shenFen", -1);
        if (tShenFen == 2) {
            ivShenFen.setImageResource(R.drawable.p_yshen);
        } else {
            ivShenFen.setImageResource(R.drawable.p_wshen);
        }
        int tLvLi = (int) dataSave.getDataField("iv_lvLi", -1);
        if (tLvLi == 2) {
            ivLvLi.setImageResource(R.drawable.p_ylv);
        } else {
            ivLvLi.setImageResource(R.drawable.p_wlv);
        }
        String tSexValue = (String) dataSave.getDataField("tv_sex", "");
        String tAgeValue = (String) dataSave.getDataField("tv_age", "");
        // An empty age falls back to "0", so with nothing cached the text is " | 0" followed by
        // the age suffix.
        String sexOrAge = String.format("%s | %s岁", tSexValue, TextUtils.isEmpty(tAgeValue) ? "0" : tAgeValue);
        tvAge.setText(sexOrAge);
        String tPositionValue = (String) dataSave.getDataField("tv_position", "");
        tvPosition.setText(tPositionValue);

    }

    /**
     * Registers the scroll callback that fades the title bar in as the page scrolls.
     */
    private void initListener() {
        svLayout.setScrollViewListener(new ObservableScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollview scrollView, int x, int y, int oldx, int oldy) {
                // max is 233 dp converted to pixels and is recomputed on each scroll event.
                int max = DensityUtil.dip2px(PersonMyFragment3.this.getActivity(), 233f);
                if (y > 0) {
                    int value = 255;
                    if (y < max) {
                        // Linear ramp with integer math: if max came to 699 px, y = 350 gives 350
                        // * 255 / 699 = 127, and any y of 699 or more keeps 255. A y of zero or
                        // below clears the alpha to 0.
                        value = y * 255 / max;
                    }
                    rlMyTitle.getBackground().setAlpha(value);
                } else {
                    rlMyTitle.getBackground().setAlpha(0);
                }

            }
        });
    }

    /**
     * Only obtains the VshareHelper instance, so whatever getInstance sets up runs on the caller's
     * thread, which is a new thread at both call sites.
     */
    private void loginHx() {
        VshareHelper.getInstance();
    }

    /**
     * null or empty becomes "0"; the result is saved in type, and the recruit section is shown
     * only for "1", while "2" or any other value hides it.
     */
    private void isGoneRecruit(String company_type) {
        if (TextUtils.isEmpty(company_type)) {
            company_type = "0";
        }
        type = company_type;
        if (company_type.equals("1")) {
            tvRecruit.setVisibility(View.VISIBLE);
            llRecruit.setVisibility(View.VISIBLE);
        } else {
            tvRecruit.setVisibility(View.GONE);
            llRecruit.setVisibility(View.GONE);
        }
    }

    /**
     * First fetch of user data, medals and company details; onActivityCreated follows
     * onCreateView, so the views these replies update are already bound.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getUserData();
        getMedal();
        checkCompany();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The publish flag is stored per phone number by handlerResult (code 10) from
        // company_type. If it says "1" while type in this instance is still "0", the page has not
        // yet applied that company type, so user data is fetched again.
        String username = GlobalUtil.getUserPhone(activity);
        String isPublish = GlobalUtil.getPublish(activity, username);
        if (isPublish.equals("1") && type.equals("0")) {
            getUserData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts its own thread to call loginHx.
        new Thread() {
            public void run() {
                loginHx();
            }
        }.start();
    }

    /**
     * The Basefragment data hook; here it only reloads user data.
     */
    @Override
    public void initDatas() {
        getUserData();
    }

    /**
     * A fragment switched by hide and show gets onHiddenChanged rather than onResume, so coming
     * back into view resets the status bar color and reloads user data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.blue);
            getUserData();
        }
    }

    /**
     * With needcheck the uid is first looked up through getUidDetail, and reply 102 decides
     * between a toast and the verification screen; without it a relation request of type 1 is sent
     * at once and answered as 400.
     */
    private void scancodeToAddFriend(int uid, boolean needcheck) {
        if (needcheck) {
            AddQrcodeReq req = new AddQrcodeReq();
            req.setUid(String.valueOf(uid));
            req.setMy_uid(GlobalUtil.getUserId(getActivity()));
            CallNetUtil.connNewDetailNet(activity, req, "getUidDetail", PersonUserService.class, 102, this);
        } else {
            CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
            circleAddRelationReq.setWith_uid(uid);
            circleAddRelationReq.setRelated_type(1);
            CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation", PersonUserService.class, 400, this);
        }

    }

    /**
     * Sent with an empty BaseRequest; reply 40 stores the company address fields per phone number.
     */
    private void checkCompany() {
        CallNetUtil.connNewNet(getActivity(), new BaseRequest(), "checkCompanyNmae", PersonUserService.class, 40, this);
    }

    /**
     * Reply 20 sets the two badge icons and caches their values.
     */
    public void getMedal() {
        BaseRequest request = new BaseRequest();
        CallNetUtil.connNewNet(activity, request, "userMedalList", PersonUserService.class, 20, this);
    }

    /**
     * Request 101 is the QR scanner, 10 the basic info and medal screens, and 111 to 113 the
     * background crop flow. 101 and 10 are handled whatever the resultCode; the crop codes only
     * with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            //处理扫描结果
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 is decoded text expected to be a numeric user id; for example
                // "12345" becomes 12345 and a relation request is sent without the check. The raw
                // text is kept in uid first, so it stays set even when parsing throws.
                if (bundle.getInt("result_type") == 1) {
                    uid = bundle.getString("result_string");
                    if (TextUtils.isEmpty(uid)) return;
                    try {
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
            getUserData();
            getMedal();
        }
        // This switch runs for every request code after the branches above; 101 and 10 simply
        // match no case here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 112:
                    // Images returned as 111 or 112 go to PhotoShot's cropper; its result is then
                    // handled as 113.
                    PhotoShot.startCutPhoto2(this, requestCode, data);
                    break;

                case 113://截图剪切
                    // The cropped file is uploaded as is; a null or missing file shows a failure
                    // toast instead.
                    imageFile = PhotoShot.getPhotoFile(getActivity(), requestCode, data);

                    if (imageFile != null && imageFile.exists()) {
                        PostFile(imageFile);
                    } else {
                        Toast.makeText(getActivity(), "上传头像失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @Bind fields are null; replies arriving later see svLayout as null and
        // skip the widget updates.
        ButterKnife.unbind(this);
    }

    /**
     * Sends the push client id with the user data request; the reply is code 10.
     */
    public void getUserData() {
        BaseRequest request = new BaseRequest();
        String clientid = GlobalUtil.getClientid(activity);
        // When no id is saved, the JPush registration id is fetched and saved before the emptiness
        // check, so an empty value is stored and fetched again on the next call; an empty or null
        // id is sent as "".
        if (TextUtils.isEmpty(clientid)) {
            clientid = JPushInterface.getRegistrationID(activity);
            GlobalUtil.setClientid(activity, clientid);
            if (TextUtils.isEmpty(clientid)) {
                clientid = "";
            }
            request.setClientid(clientid);
        } else {
            request.setClientid(clientid);
        }
        // Several lifecycle points call this method, so more than one code 10 reply can be pending
        // at once; each one rewrites the page.
        CallNetUtil.connNewNet(activity, request, "userData", PersonUserService.class, 10, this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {

        switch (request) {

            case 10:
                if (entity.getStatus() == 1) {
                    // The data object is serialized back to JSON so it can be parsed into the
                    // entity; a reply whose data is an empty list serializes to "[]" and is
                    // skipped.
                    String data = mGson.toJson(entity.getData());
                    if (dataSave == null) {
                        dataSave = ListDataSave.getInstance(getActivity(), "data_name_field");
                    }
                    if (!data.equals("[]")) {
                        UserDateEntity dateEntity = mGson.fromJson(data, UserDateEntity.class);
                        wxName = dateEntity.getWechatname();
                        avatar = dateEntity.getAvatar();
                        background = dateEntity.getBackground();
                        String headImg = TextUtils.isEmpty(avatar) ? "" : avatar;
                        // Values saved through GlobalUtil and shared preferences are written
                        // before the view check, so they update even when the page is gone.
                        GlobalUtil.setAuator(getActivity(), headImg);//头像地址
                        GlobalUtil.setPostName(getActivity(), TextUtils.isEmpty(dateEntity.getTitle()) ? "" : dateEntity.getTitle());//当前职务
                        city = dateEntity.getCity();
                        title = dateEntity.getTitle();
                        GlobalUtil.setIsJobIntension(activity, dateEntity.getIsJobIntension());
                        GlobalUtil.setName(activity, dateEntity.getName());
                        // is_mentor goes into the "authToken" preferences file; commit writes
                        // synchronously on this thread.
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("authToken", Context.MODE_PRIVATE); //私有数据
                        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
                        editor.putString("is_mentor", dateEntity.getIs_mentor());
                        editor.commit();
                        // The view may already be destroyed and unbound while this request was pending.
                        if (svLayout == null) {
                            break;
                        }
                        // Only a non-null avatar replaces the image and the cache; an empty string
                        // still passes this check.
                        if (avatar != null) {
                            ImageUtils.LoadNetImage(activity, avatar, userHeadIm);
                            dataSave.setDataField("user_head_im", avatar);
                        }
                        // An empty background leaves the current header image; otherwise the
                        // handler loads it on a later pass.
                        if (!TextUtils.isEmpty(background)) {//头图
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }

                        name = dateEntity.getNickname();
                        userName.setText(name);
                        dataSave.setDataField("user_name", name);
                        // Levels 1 to 10 pick p_lv1 to p_lv10; any other level leaves the previous
                        // icon in place.
                        int level = dateEntity.getLevel();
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
                        // Empty sex becomes "" and empty age "0"; the raw values are cached so
                        // initTempData rebuilds the same text.
                        String sexOrAge = String.format("%s | %s岁", TextUtils.isEmpty(dateEntity.getSex()) ? "" : dateEntity.getSex(), TextUtils.isEmpty(dateEntity.getAge()) ? "0" : dateEntity.getAge());
                        dataSave.setDataField("tv_sex", dateEntity.getSex());
                        dataSave.setDataField("tv_age", dateEntity.getAge());
                        tvAge.setText(sexOrAge);
                        // The separator travels with the company name: title "Engineer" with
                        // company "North" gives "Engineer | North", title alone gives "Engineer "
                        // and neither gives a single space.
                        String positionCompany = String.format("%s %s", TextUtils.isEmpty(dateEntity.getTitle()) ? "" : dateEntity.getTitle(), TextUtils.isEmpty(dateEntity.getCompany_name()) ? "" : "| " + dateEntity.getCompany_name());
                        tvPosition.setText(positionCompany);
                        dataSave.setDataField("tv_position", positionCompany);
                        // The cached text includes the same prefix, so initTempData can show it
                        // unchanged.
                        tvDaoValue.setText("刀值 " + dateEntity.getDvalue());
                        dataSave.setDataField("tv_dao_value", "刀值 " + dateEntity.getDvalue());
                        GlobalUtil.setDaoValue(getActivity(), String.valueOf(dateEntity.getDvalue()));//刀值
                        tvDaoValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
                        GlobalUtil.check2NickName(getActivity(), dateEntity.getNickname());
                        String username = GlobalUtil.getUserPhone(activity);

                        // Company type falls back to "0", is stored as the publish flag onStart
                        // reads, and decides whether the recruit section shows.
                        String s = TextUtils.isEmpty(dateEntity.getCompany_type()) ? "0" : dateEntity.getCompany_type();
                        GlobalUtil.setPublish(activity, username, s);
                        isGoneRecruit(s);
                        // The content becomes visible only after a successful reply that carries
                        // data.
                        svLayout.setVisibility(View.VISIBLE);
                        new Thread() {
                            public void run() {
                                loginHx();
                            }
                        }.start();
                    }
                }
                break;
            // verstatus and recstatus of 2 select the first drawable of each pair; both are cached
            // as int for initTempData to read.
            case 20://勋章列表
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    if (dataSave == null) {
                        dataSave = ListDataSave.getInstance(getActivity(), "data_name_field");
                    }
                    if (!data.equals("[]")) {
                        UserMedalListEntity mEntity = mGson.fromJson(data, UserMedalListEntity.class);
                        if (mEntity.isVerstatus() == 2) {
                            ivShenFen.setImageResource(R.drawable.p_yshen);
                        } else {
                            ivShenFen.setImageResource(R.drawable.p_wshen);
                        }
                        dataSave.setDataField("iv_shenFen", mEntity.isVerstatus());
                        if (mEntity.getRecstatus() == 2) {
                            ivLvLi.setImageResource(R.drawable.p_ylv);
                        } else {
                            ivLvLi.setImageResource(R.drawable.p_wlv);
                        }
                        dataSave.setDataField("iv_lvLi", mEntity.getRecstatus());
                    }
                }
                break;
            // Success fetches user data again; that reply carries the new background URL and posts
            // message 1.
            case 30: //上传头图
                if (entity.getStatus() == 1) {
                    getUserData();
                } else

                {
                    activity.showToast(entity.getMsg());
                }
                break;
            case 40:
                // Fields are stored per phone number. Success with a parsed entity sets the
                // has-company flag to "1", failure sets "0", and success with an unparsable body
                // leaves the flag as it was.
                String username = GlobalUtil.getUserPhone(activity);
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    CheckCompanyEntity checkbean = GsonUtils.parseJson(data,
                            CheckCompanyEntity.class);
                    if (checkbean != null) {
                        String provName = checkbean.getProv();
                        String provId = checkbean.getProvid();
                        String cityName = checkbean.getCity();
                        String cityId = checkbean.getCityid();
                        String adress = checkbean.getAddress();
                        GlobalUtil.setProv(activity, username, provName);
                        GlobalUtil.setProvId(activity, username, provId);
                        GlobalUtil.setCityName(activity, username, cityName);
                        GlobalUtil.setCityId(activity, username, cityId);
                        GlobalUtil.setAdress(activity, username, adress);
                        GlobalUtil.setHasCompanyInfo(activity, username, "1");
                    }
                } else {
                    GlobalUtil.setHasCompanyInfo(activity, username, "0");
                }
                break;
            // The uid scanned earlier is copied into the detail. Status "0" only shows a toast;
            // any other status, empty included, opens FriendVerificationActivity with the entity
            // in a bundle.
            case 102:
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    UidDetailEntity bean = GsonUtils.parseJson(data, UidDetailEntity.class);
                    if (bean != null) {
                        bean.setUid(uid);
                        String status = TextUtils.isEmpty(bean.getStatus()) ? "" : bean.getStatus();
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
            // Reply to the relation request sent directly after a scan; the server message is
            // shown on failure.
            case 400:
                if (entity.getStatus() == 1) {
                    activity.showToast("好友申请成功");
                } else {
                    activity.showToast(entity.getMsg());
                }
                break;
            // The data is cast to a String and passed as the "url" extra to CreateQrcodeActivity;
            // a reply whose data is not a string makes the cast throw.
            case 1001:
                if (entity.getStatus() == 1) {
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

    /**
     * Called only from the handler; loads url into ivHeadImage through the background image
     * loader.
     */
    private void showBackImage(String url) {
        ImageUtils.LoadNetBackImage(getActivity(), url, ivHeadImage);
    }

    /**
     * Compresses the file at path and uploads the copy; an exception while compressing, an empty
     * result path or an error while reading the size all end in the same failure toast.
     */
    public void loadimage(String path) {

        String YsPath;
        try {
            YsPath = ShangChuanImage.compressImage(path, 300, true, activity);
        } catch (Exception e) {
            activity.showToast("图片异常，上传失败");
            return;
        }

        if (!TextUtils.isEmpty(YsPath)) {
            final File mFile = new File(YsPath);
            try {
                GlobalUtil.getFileSize(mFile);
                PostFile(mFile);
            } catch (Exception e) {
                activity.showToast("图片异常，上传失败");
            }

        } else {
            activity.showToast("图片异常，上传失败");
        }
    }

    /**
     * Sends the uploaded image URL as the new background; the reply is code 30.
     */
    private void addBackImage(String img) {
        UpBackGroundReq req = new UpBackGroundReq();
        req.setImg(img);
        CallNetUtil.connNewNet(activity, req, "upBackground", PersonUserService.class, 30, this);
    }

    /**
     * doInBackground returns at once, so the work happens in onPostExecute on the main thread:
     * uploadFile1 with code 1024, whose reply goes to the callback below instead of handlerResult.
     */
    private void PostFile(final File file) {
        // 异步上传图片
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(final Boolean result) {
                CallNetUtil.uploadFile1(activity, file, 1024, new CallNetUtil.NewHandlerResult() {
                    public void handlerResult(BaseResponse entity, int request3) {

                        switch (request3) {
                            case 1024:
                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    CallBackImageEntity bean = GsonUtils.parseJson(data, CallBackImageEntity.class);
                                    // bigPic is the URL passed on to upBackground.
                                    String imageUrl = bean.getBigPic();
                                    try {

                                        if (TextUtils.isEmpty(imageUrl)) {
                                            // An empty URL ends the upload as failed.
                                            activity.showToast("上传失败");
                                            break;
                                        } else {
                                            addBackImage(imageUrl);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                    try {

                                        // After the URL is handed off, the local file is deleted
                                        // and scanFileAsync is run on its path; errors here are
                                        // ignored.
                                        if (null != file && file.delete()) {//删除缓存
                                            ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {
                                    // A failed upload shows the server message and deletes the
                                    // file the same way.
                                    activity.showToast(entity.getMsg());
                                    try {
                                        if (null != file && file.delete()) {//删除缓存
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

    // 设置或清除状态栏透明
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

    /**
     * Every id listed here reaches onClick through a listener the binder installs; the switch
     * picks the action by view id.
     */
    @OnClick({R.id.iv_head_image, R.id.user_head_im, R.id.iv_scan_code, R.id.iv_QR_code, R.id.tv_dao_value, R.id.iv_daovalue_text, R.id.daovalue_post, R.id.iv_setting, R.id.my_profile, R.id.evaluate, R.id.medal, R.id.footprint, R.id.journal, R.id.album, R.id.dynamic, R.id.seenme, R.id.position_management, R.id.look_talent, R.id.company_info, R.id.back_report, R.id.my_resume, R.id.job_intention, R.id.application_record, R.id.position_of_concern, R.id.occupational_credit, R.id.shared_life, R.id.rental, R.id.million_talents, R.id.iv_dengJi, R.id.user_name, R.id.tv_age, R.id.tv_position, R.id.iv_shenFen, R.id.iv_lvLi, R.id.sv_layout})
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Opens the crop image dialog with this fragment, so its results return to this
            // fragment's onActivityResult.
            case R.id.iv_head_image://更换背景图
                GlobalUtil.showCropImageDialog(this);
                break;
            // Request 10 makes onActivityResult reload user data and medals when the screen
            // closes; title comes from the last userData reply.
            case R.id.user_head_im://基本设置
                intent = new Intent(activity, UserBasicInfoActivity.class);
                intent.putExtra("tag", 2);
                intent.putExtra("title", title);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_dao_value://个人刀值
                // Each web URL is the base host plus a path, with the user id and token in the
                // query string; jumpH5Activity opens it.
                String tUrlDaoValue = String.format("%sindex/value?user_id=%s&authToken=%s&browser=false",
                        "http://h5.recruit.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, tUrlDaoValue, true);
                break;
            case R.id.iv_daovalue_text://刀值说明
                // The format string comes from ReqConstant and must take the host, user id and
                // token in that order.
                String tUrlDaoValesm = String.format(ReqConstant.H5_P_DAOZHISHUOMING,
                        "http://h5.recruit.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, tUrlDaoValesm, true);
                break;
            case R.id.daovalue_post://分享
                String tUrlDaoValShare = String.format("%sservices/showdao?user_id=%s&authToken=%s&browser=false",
                        "http://h5.recruit.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, tUrlDaoValShare, true, "分享");
                break;
            case R.id.iv_QR_code://二维码
                NoteReq req = new NoteReq();
                req.setUid(GlobalUtil.getUserId(activity));
                // Asks the server for this user's QR code; reply 1001 opens CreateQrcodeActivity
                // with its URL.
                CallNetUtil.connNewDetailNet(activity, req, "CurriculumQrcode", PersonUserService.class, 1001, this);
                break;
            case R.id.iv_scan_code://扫二维码
                intent = new Intent(getActivity(), CaptureActivity.class);
                // The scanner's result comes back to onActivityResult as request 101.
                startActivityForResult(intent, 101);
                break;
            case R.id.my_profile://我的档案
                // ReqConstant.INT_UID is a shared static set to this user's id before use, so
                // other code reading it sees this value afterwards. The id fills both uid and mid,
                // and hr is "true" only for identity "c".
                ReqConstant.INT_UID = (GlobalUtil.getUserId(getActivity()));
                String tProfileUrl = String.format("%sindex/taarchives?indentity=p&applyid=0&type=0&uid=%s&mid=%s&authToken=%s&browser=false&hr=%s&phone=%s",
                        "http://h5.recruit.example/", ReqConstant.INT_UID,
                        ReqConstant.INT_UID, GlobalUtil.getToken(getActivity()), GlobalUtil.getUserIdentity(getActivity()).equals("c") ? "true" : "false", GlobalUtil.getUserLoginPhone(getActivity()));
                GlobalUtil.jumpH5Activity(activity, tProfileUrl, false);
                break;
            case R.id.iv_setting://个人设置
                // wxName is null until a userData reply has arrived.
                intent = new Intent(activity, PersonSettingsActivity.class);
                intent.putExtra("wxName", wxName);
                activity.changeActivity(intent);
                break;
            case R.id.rl_apps:
                String url = String.format("%sindex/zyt?uid=%s&authToken=%s&browser=false", "http://h5.recruit.example/", GlobalUtil.getUserId(getActivity()), GlobalUtil.getToken(getActivity()));
                GlobalUtil.jumpH5Activity(activity, url, true);
                break;
            case R.id.iv_dengJi:
                activity.changeActivity(LevelActivity.class);
                break;
            case R.id.medal:
                // Name, city and avatar come from the last userData reply; request 10 makes the
                // page refresh on return.
                intent = new Intent(activity, MedalAuthActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("city", city);
                intent.putExtra("avatar", avatar);
                startActivityForResult(intent, 10);
                break;
            case R.id.evaluate://评价我的
                activity.changeActivity(MyAppraiseActivity.class);
                break;
            case R.id.footprint://个人足迹
                activity.changeActivity(MyFootPrintListActivity.class);
                break;
            case R.id.journal://个人日志
                activity.changeActivity(MyTalkActivity.class);
                break;
            case R.id.album://个人相册
                activity.changeActivity(PhotoActivity.class);
                break;
            case R.id.dynamic://个人动态
                activity.changeActivity(MyRumorActivity.class);
                break;
            case R.id.seenme://谁看过我
                intent = new Intent(activity, NewVisitorActivity.class);
                intent.putExtra("tag", 1);
                activity.changeActivity(intent);
                break;
            case R.id.position_management://职位管理
                activity.changeActivity(PositionManageActivity.class);
                break;
            case R.id.look_talent://寻觅人才
                activity.changeActivity(SearchPersonnelActivity.class);
                break;
            case R.id.company_info://公司信息
                activity.changeActivity(CompanyInformationActivity.class);
                break;
            case R.id.back_report://后台报告
                activity.changeActivity(BackReportActivity.class);
                break;
            case R.id.my_resume://我的简历
                // This uses the activity's startActivityForResult, so the result goes to
                // MainActivity.onActivityResult rather than straight to this fragment.
                activity.startActivityForResult(new Intent(activity, EditResumeActivity1.class), 10);
                break;
            case R.id.job_intention://求职意向
                activity.changeActivity(FindPostActivity.class);
                break;
            case R.id.application_record://申请记录
                activity.changeActivity(AppRecordActivity.class);
                break;
            case R.id.position_of_concern://关注职位
                activity.changeActivity(AttentionPositionActivity.class);
                break;
            case R.id.occupational_credit://职业信用
                // The four service pages here share one pattern, with the user id as uid and the
                // token in the query.
                String tUrlCredit = String.format("%sservices/credit?uid=%s&authToken=%s&browser=false", "http://h5.recruit.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, tUrlCredit, true);
                break;
            case R.id.shared_life://共享生活
                String tUrlShareLife = String.format("%sservices/life?uid=%s&authToken=%s&browser=false", "http://h5.recruit.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, tUrlShareLife, true);
                break;
            case R.id.rental://房屋出租
                String tUrlRental = String.format("%sservices/house?uid=%s&authToken=%s&browser=false", "http://h5.recruit.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, tUrlRental, true);
                break;
            case R.id.million_talents://百万英才
                String tUrlEngle = String.format("%sservices/million?uid=%s&authToken=%s&browser=false", "http://h5.recruit.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                GlobalUtil.jumpH5Activity(activity, tUrlEngle, true);
                break;
        }
    }
}
