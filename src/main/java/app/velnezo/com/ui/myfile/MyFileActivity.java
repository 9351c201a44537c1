/*
 * Shows a user's profile screen, identified by the user_id intent extra. onCreate inflates and
 * binds the layout, wires the click toggles, then starts three independent Retrofit calls: profile
 * details, masters, and apprentice statistics. Each call encrypts a MasterReq, decrypts the
 * response body's payload, parses it with mGson, and writes the result into the bound views from
 * its callback. The masters result feeds both four fixed head views and a list that
 * HisMasterAdapter shares by reference. The apprentice result is summed into six credit buckets,
 * each with its own level view. A QR image field is shown in a dialog on tap.
 */
package app.velnezo.com.ui.myfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.MasterService;
import app.velnezo.com.apiservice.UserDetailService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.definedview.wraprecycleview.HisMasterHeadView;
import app.velnezo.com.definedview.wraprecycleview.HisTudiView;
import app.velnezo.com.entity.GetApprenticeStatEnt;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.GetUserMasterEntity;
import app.velnezo.com.entity.UserFileEntity;
import app.velnezo.com.request.MasterReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All network results arrive through asynchronous callbacks, so the calls can finish in any order.
 * Each one writes only its own set of views, which is why the order does not matter.
 */
public class MyFileActivity extends BaseActivity {
    /**
     * Tapping this image opens a dialog that displays the bitmap field at the moment of the tap.
     */
    @Bind(R.id.iv_encode)
    ImageView iv_encode;
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.user_head_im)
    CustomImageView userHeadIm;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.credits_tv)
    TextView creditsTv;
    @Bind(R.id.job_years_tv)
    TextView jobYearsTv;
    @Bind(R.id.hight_level_tv)
    TextView hightLevelTv;
    @Bind(R.id.job_location_tv)
    TextView jobLocationTv;
    @Bind(R.id.gender_tv)
    ImageView genderImage;
    @Bind(R.id.age_tv)
    TextView ageTv;
    /**
     * Header text for the masters section, filled with the total count from the server.
     */
    @Bind(R.id.his_master)
    TextView hisMaster;
    /**
     * Switches between the compact row of four heads and the full grid. It is hidden when the
     * server reports four masters or fewer.
     */
    @Bind(R.id.unfold)
    TextView unfold;
    /**
     * A four-column grid holding every master in masterList, visible only while the masters
     * section is expanded.
     */
    @Bind(R.id.his_master_recycle)
    RecyclerView hisMasterRecycle;
    @Bind(R.id.his_tudi)
    TextView hisTudi;
    /**
     * Shows or hides second_row_linear. The masters switch in getMasters also sets its visibility
     * to GONE.
     */
    @Bind(R.id.his_tudi_unfold)
    TextView hisTudiUnfold;
    @Bind(R.id.first_row_linear)
    LinearLayout firstRowLinear;
    @Bind(R.id.user_level)
    ImageView userLevel;
    @Bind(R.id.user_title)
    TextView userTitle;
    /**
     * These four views show at most the first four masters; getMasters decides how many of them
     * are visible from the list size.
     */
    @Bind(R.id.his_master_one)
    HisMasterHeadView hisMasterOne;
    @Bind(R.id.his_master_two)
    HisMasterHeadView hisMasterTwo;
    @Bind(R.id.his_master_three)
    HisMasterHeadView hisMasterThree;
    @Bind(R.id.his_master_four)
    HisMasterHeadView hisMasterFour;
    /**
     * Holds hisMasterOne through hisMasterFour. The unfold listener reads this row's visibility to
     * know whether the section is collapsed.
     */
    @Bind(R.id.hist_master_one_row)
    LinearLayout histMasterOneRow;
    @Bind(R.id.second_row_linear)
    LinearLayout second_row_linear;
    /**
     * The six views match the six credit buckets in getTudi, lowest first. A view is made visible
     * only when at least one statistics entry falls into its bucket.
     */
    @Bind(R.id.his_tudi_level1)
    HisTudiView hisTudiLevel1;
    @Bind(R.id.his_tudi_level2)
    HisTudiView hisTudiLevel2;
    @Bind(R.id.his_tudi_level3)
    HisTudiView hisTudiLevel3;
    @Bind(R.id.his_tudi_level4)
    HisTudiView hisTudiLevel4;
    @Bind(R.id.his_tudi_level5)
    HisTudiView hisTudiLevel5;
    @Bind(R.id.his_tudi_level6)
    HisTudiView hisTudiLevel6;

    /**
     * Set from the user_id extra in initView, or -1 when the extra is missing. All three requests
     * send this value.
     */
    private long userId;
    private HisMasterAdapter adapter;
    /**
     * The same list instance is passed to HisMasterAdapter. getMasters appends to it and then
     * calls notifyDataSetChanged so the grid redraws.
     */
    private List<GetUserMasterEntity.ResponseDataBean.MastersBean> masterList = new ArrayList<>();
    /**
     * Holds the application context, assigned in initView. The response callbacks use it for image
     * loading and text formatting.
     */
    private Context context;
    private List<GetApprenticeStatEnt.ResponseDataBean.StatisticsBean> tudiList = new ArrayList<>();
    /**
     * The image shown inside the QR dialog. The dialog reads it at click time, not when the
     * listener is created.
     */
    private Bitmap bitmap;

    /**
     * setContentView must run before ButterKnife.bind, because binding looks views up in the
     * inflated layout. initView must run before initData, because the callbacks started there use
     * userId, adapter and context, which initView sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_file);
        ButterKnife.bind(this);

        initView();

        initData();
    }

    private void initView() {
        // getLongExtra returns the -1 default when the launching intent has no user_id extra.
        userId = getIntent().getLongExtra("user_id", -1);

        // A grid with 4 spans, matching the four fixed head views, so each row of the expanded
        // grid holds four masters.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4);
        layoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);
        hisMasterRecycle.setLayoutManager(layoutManager);
        // The adapter is created before any data arrives, so it starts with an empty list and
        // fills when getMasters appends and notifies.
        adapter = new HisMasterAdapter(MyFileActivity.this, masterList);
        hisMasterRecycle.setAdapter(adapter);

        // The application context outlives this activity, so callbacks that run after the screen
        // closes do not hold onto the activity through this field.
        context = getApplicationContext();

        headView.setTxvTitle("档案详情");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Produces a name such as <root>/qr_1700000000000.jpg, where the number is the current
        // time in milliseconds and the root comes from getFileRoot.
        String path = getFileRoot(this) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        iv_encode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inflated with a null parent, so the root layout params of activity_qr are
                // ignored and the dialog sizes the view.
                View imgEntryView = LayoutInflater.from(MyFileActivity.this).inflate(R.layout.activity_qr, null);// 加载自定义的布局文件

                // A new dialog is built on each tap. The listener further down closes only this
                // one instance.
                final AlertDialog dialog = new AlertDialog.Builder(MyFileActivity.this).create();
                ImageView img = (ImageView) imgEntryView.findViewById(R.id.create_qr_iv);
                img.setImageBitmap(bitmap);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);

                dialog.setView(imgEntryView); // 自定义dialog
                dialog.show();

                // 点击图片布局，关闭dialog
                imgEntryView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View paramView) {
                        dialog.cancel();
                    }
                });
            }
        });

        unfold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible row means the section is collapsed. The tap expands it by swapping the
                // four-head row for the full grid and flipping the label and arrow to the collapse
                // state; the else branch reverses this.
                if (histMasterOneRow.getVisibility() == View.VISIBLE) {
                    unfold.setText("收起");
                    unfold.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_up), null);
                    hisMasterRecycle.setVisibility(View.VISIBLE);
                    histMasterOneRow.setVisibility(View.GONE);
                } else {
                    histMasterOneRow.setVisibility(View.VISIBLE);
                    unfold.setText("展开");
                    unfold.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_down), null);
                    hisMasterRecycle.setVisibility(View.GONE);
                }
            }
        });
        hisTudiUnfold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The apprentice toggle keys off second_row_linear being GONE: a tap shows it, a
                // second tap hides it again, and the label and arrow drawable change each time.
                if (second_row_linear.getVisibility() == View.GONE) {
                    hisTudiUnfold.setText("收起");
                    hisTudiUnfold.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_up), null);
                    second_row_linear.setVisibility(View.VISIBLE);
                } else {
                    second_row_linear.setVisibility(View.GONE);
                    hisTudiUnfold.setText("展开");
                    hisTudiUnfold.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_down), null);
                }
            }
        });
    }

    // 获取文件存储根目录，外部存储不可用时使用内部存储
    private String getFileRoot(Context context) {
        // getExternalFilesDir can return null even when the state is mounted, which is why the
        // null check comes after the state check rather than being folded into it.
        File external = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            external = context.getExternalFilesDir(null);
        }
        if (external != null) {
            return external.getAbsolutePath();
        } else {
            // Internal app storage is the fallback when external storage is not mounted or has no
            // app directory.
            return context.getFilesDir().getAbsolutePath();
        }
    }

    private void initData() {
        // The three requests are only enqueued here. None waits for another, and the views each
        // one updates do not overlap.
        getUserFile();

        getMasters();
        getTudi();
    }

    /**
     * Fetches the profile and fills the avatar, level icon, name, title, credits, experience,
     * education and gender views.
     */
    private void getUserFile() {
        MasterReq req = new MasterReq();
        // The token, device and userId fields together make up the request body, which is then
        // encrypted whole by EncryptTransform.
        req.setAuthToken(GlobalUtil.getToken(this));
        req.setDevice(Constant.PHONESKUNUM);
        req.setUserId(userId);
        UserDetailService detailService = OkHttpInstance.getInstance().getRetrofit().create(UserDetailService.class);
        try {
            // Only exceptions thrown while encrypting or building and enqueueing the call reach
            // the catch below. The callbacks run later, outside this try.
            Call<GetUniversal> call = detailService.getUserFile(EncryAndDecip.EncryptTransform(req));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // A null body, such as for a non-2xx HTTP status in Retrofit, is skipped
                    // without any message, leaving the layout defaults in place.
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        System.out.println("info_data----" + info_data);
                        // The decrypted payload is JSON. The isSuccess flag inside it, not the
                        // HTTP status, decides whether the views get filled.
                        UserFileEntity entity = mGson.fromJson(info_data, UserFileEntity.class);
                        if (entity.isIsSuccess()) {
                            // Empty avatar URLs, nicknames and titles are skipped, so those views
                            // keep whatever the layout set.
                            if (!TextUtils.isEmpty(entity.getResponseData().getAvatorUrl())) {
                                ImageUtils.LoadNetImage(context, entity.getResponseData().getAvatorUrl(), userHeadIm);
                            }
                            // The level icon is derived from the credits value. It is set even
                            // when the other fields are empty.
                            ImageUtils.showLevelIcon(userLevel, entity.getResponseData().getCredits());
                            if (!TextUtils.isEmpty(entity.getResponseData().getNickname())) {
                                userName.setText(entity.getResponseData().getNickname());
                            }
                            if (!TextUtils.isEmpty(entity.getResponseData().getTitle())) {
                                userTitle.setText(entity.getResponseData().getTitle());
                            }
                            // Credits are shown as the number followed by a fixed suffix, so 1200
                            // is displayed as 1200 followed by that suffix.
                            creditsTv.setText(entity.getResponseData().getCredits() + "刀值");
                            jobYearsTv.setText(CheckTextFormatUtil.getExperienceTime(entity.getResponseData().getExperience(), context));
                            hightLevelTv.setText(CheckTextFormatUtil.getEducationTime(entity.getResponseData().getEducation(), context));
                            // Only 0 and 1 are mapped: 0 gives the female icon and 1 the male
                            // icon. Any other value leaves the image unchanged.
                            switch (entity.getResponseData().getSex()) {
                                case 0:
                                    genderImage.setImageResource(R.mipmap.female);
                                    break;
                                case 1:
                                    genderImage.setImageResource(R.mipmap.male);
                                    break;
                            }

                        } else {
                            if (!TextUtils.isEmpty(entity.getMessage())) {
                                showToast(entity.getMessage());
                            }
                        }
                    }
                }

                // Network failures are ignored, so the profile views stay at their layout
                // defaults.
                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches apprentice statistics. Each entry carries a credits value and a count; the counts
     * are summed per credit bucket into the six level views, and the grand total goes into the
     * section header.
     */
    private void getTudi() {
        MasterReq masterReq = new MasterReq();
        masterReq.setAuthToken(GlobalUtil.getToken(this));
        masterReq.setDevice(Constant.PHONESKUNUM);
        masterReq.setUserId(userId);

        MasterService service = OkHttpInstance.getInstance().getRetrofit().create(MasterService.class);
        try {
            Call<GetUniversal> call = service.getApprenticeStatistics(EncryAndDecip.EncryptTransform(masterReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        System.out.println("getTudi" + userId + info_data);
                        GetApprenticeStatEnt entity = mGson.fromJson(info_data, GetApprenticeStatEnt.class);
                        if (entity.isIsSuccess()){
                            // The running total of every entry's count, whatever its bucket, used
                            // for the header text.
                            int count = 0;
                            // Every bucket starts at 0 so the get-then-put below never unboxes a
                            // null.
                            Map<String, Integer> mStatisticMap = new HashMap<String, Integer>();
                            mStatisticMap.put("初入", 0);
                            mStatisticMap.put("新秀", 0);
                            mStatisticMap.put("少侠", 0);
                            mStatisticMap.put("大侠", 0);
                            mStatisticMap.put("豪侠", 0);
                            mStatisticMap.put("掌门", 0);

                            // Entries with credits in the same bucket add up. For example, entries
                            // (credits 300, count 2) and (credits 400, count 3) both land in the
                            // first bucket, so its view shows 5.
                            for (GetApprenticeStatEnt.ResponseDataBean.StatisticsBean statisticsBean: entity.getResponseData().getStatistics()){
                                count += statisticsBean.getCount();
                                int credit = statisticsBean.getCredits();
                                // The boundaries are inclusive upper limits: 0–450, 451–1050,
                                // 451-up-to-1950 for the third, up to 3150, up to 4650, and
                                // anything above 4650 in the last. A negative credit fails this
                                // first test and is caught by the next one, which checks only
                                // credit <= 1050.
                                if (credit>=0&&credit<=450){
                                    System.out.println("初入"+String.valueOf(mStatisticMap.get("初入")));
                                    mStatisticMap.put("初入",mStatisticMap.get("初入")+statisticsBean.getCount());
                                    hisTudiLevel1.setVisibility(View.VISIBLE);
                                    hisTudiLevel1.getHisTudiImage().setImageResource(R.mipmap.level_1);
                                    hisTudiLevel1.getHisTuCount().setText(""+String.valueOf(mStatisticMap.get("初入")));
                                }else if (credit<=1050){
                                    mStatisticMap.put("新秀",mStatisticMap.get("新秀")+statisticsBean.getCount());
                                    hisTudiLevel2.setVisibility(View.VISIBLE);
                                    hisTudiLevel2.getHisTudiImage().setImageResource(R.mipmap.level_2);
                                    hisTudiLevel2.getHisTuCount().setText(""+String.valueOf(mStatisticMap.get("新秀")));
                                }else if (credit<=1950){
                                    mStatisticMap.put("少侠",mStatisticMap.get("少侠")+statisticsBean.getCount());
                                    hisTudiLevel3.setVisibility(View.VISIBLE);
                                    hisTudiLevel3.getHisTudiImage().setImageResource(R.mipmap.level_3);
                                    hisTudiLevel3.getHisTuCount().setText(""+String.valueOf(mStatisticMap.get("少侠")));
                                }else if (credit<=3150){
                                    mStatisticMap.put("大侠",mStatisticMap.get("大侠")+statisticsBean.getCount());
                                    hisTudiLevel4.setVisibility(View.VISIBLE);
                                    hisTudiLevel4.getHisTudiImage().setImageResource(R.mipmap.level_4);
                                    hisTudiLevel4.getHisTuCount().setText(""+String.valueOf(mStatisticMap.get("大侠")));
                                }else if (credit<=4650){
                                    mStatisticMap.put("豪侠",mStatisticMap.get("豪侠")+statisticsBean.getCount());
                                    hisTudiLevel5.setVisibility(View.VISIBLE);
                                    hisTudiLevel5.getHisTudiImage().setImageResource(R.mipmap.level_5);
                                    hisTudiLevel5.getHisTuCount().setText(""+String.valueOf(mStatisticMap.get("豪侠")));
                                }else {
                                    mStatisticMap.put("掌门",mStatisticMap.get("掌门")+statisticsBean.getCount());
                                    hisTudiLevel6.setVisibility(View.VISIBLE);
                                    hisTudiLevel6.getHisTudiImage().setImageResource(R.mipmap.level_6);
                                    hisTudiLevel6.getHisTuCount().setText(""+String.valueOf(mStatisticMap.get("掌门")));
                                }
                            }
                            // Uses the grand total, not the number of buckets. With the entries
                            // above (2 + 3 + 1) the header shows 6.
                            hisTudi.setText("他的徒弟（" + count + "）");
                        }
                    }
                }

                // Failures are ignored, so the level views keep their layout visibility and the
                // header keeps its layout text.
                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's masters. It sets the header count, appends the entries to the shared
     * masterList, fills up to four head views, and refreshes the grid adapter.
     */
    private void getMasters() {
        MasterReq masterReq = new MasterReq();
        masterReq.setUserId(userId);
        masterReq.setAuthToken(GlobalUtil.getToken(this));
        masterReq.setDevice(Constant.PHONESKUNUM);

        MasterService service = OkHttpInstance.getInstance().getRetrofit().create(MasterService.class);
        try {
            Call<GetUniversal> call = service.getUserMasters(EncryAndDecip.EncryptTransform(masterReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body() != null) {
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        System.out.println("getMasters" + info_data);
                        GetUserMasterEntity entity = mGson.fromJson(info_data, GetUserMasterEntity.class);
                        if (entity.isIsSuccess()) {
                            // The header uses the server's totalCount, which can differ from the
                            // number of entries actually returned.
                            GlobalUtil.noEmptyandsetText(hisMaster, "他的师父（" + entity.getResponseData().getTotalCount() + "）");
                            // Entries are appended, not replacing the list. This method runs once,
                            // from initData, so the list starts empty.
                            masterList.addAll(entity.getResponseData().getMasters());

                            // The toggle is decided by totalCount. For example, a total of 6 shows
                            // the toggle while a total of 4 hides it.
                            if (entity.getResponseData().getTotalCount() <= 4) {
                                unfold.setVisibility(View.GONE);
                            } else {
                                unfold.setVisibility(View.VISIBLE);
                            }

                            // The first min(size, 4) head views get filled and shown, and the rest
                            // are hidden. With 6 entries the default branch fills all four heads
                            // and the grid holds all 6.
                            switch (masterList.size()) {
                                case 0:
                                    // An empty list hides all four heads. The header still shows
                                    // the count from the server.
                                    hisMasterOne.setVisibility(View.GONE);
                                    hisMasterTwo.setVisibility(View.GONE);
                                    hisMasterThree.setVisibility(View.GONE);
                                    hisMasterFour.setVisibility(View.GONE);
                                    hisTudiUnfold.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    // Every filled head loads the avatar, links the head image to
                                    // the master's userId, sets the nickname if it is not empty,
                                    // and shows credits as plain text. Cases 2, 3 and the default
                                    // branch repeat this for two, three and four heads.
                                    ImageUtils.LoadNetImage(context, masterList.get(0).getAvatorUrl(), hisMasterOne.getHeadImage());
                                    hisMasterOne.getHeadImage().setUserId(masterList.get(0).getUserId(), activity);
                                    if (!TextUtils.isEmpty(masterList.get(0).getNickname())) {
                                        hisMasterOne.getUserName().setText(masterList.get(0).getNickname());
                                    }
                                    hisMasterOne.getDaoZhiTv().setText(String.valueOf(masterList.get(0).getCredits()));
                                    hisMasterOne.setVisibility(View.VISIBLE);
                                    hisMasterTwo.setVisibility(View.GONE);
                                    hisMasterThree.setVisibility(View.GONE);
                                    hisMasterFour.setVisibility(View.GONE);
                                    hisTudiUnfold.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    ImageUtils.LoadNetImage(context, masterList.get(0).getAvatorUrl(), hisMasterOne.getHeadImage());
                                    hisMasterOne.getHeadImage().setUserId(masterList.get(0).getUserId(), activity);
                                    if (!TextUtils.isEmpty(masterList.get(0).getNickname())) {
                                        hisMasterOne.getUserName().setText(masterList.get(0).getNickname());
                                    }
                                    hisMasterOne.getDaoZhiTv().setText(String.valueOf(masterList.get(0).getCredits()));
                                    ImageUtils.LoadNetImage(context, masterList.get(1).getAvatorUrl(), hisMasterTwo.getHeadImage());
                                    hisMasterTwo.getHeadImage().setUserId(masterList.get(1).getUserId(), activity);
                                    if (!TextUtils.isEmpty(masterList.get(1).getNickname())) {
                                        hisMasterTwo.getUserName().setText(masterList.get(1).getNickname());
                                    }
                                    hisMasterOne.setVisibility(View.VISIBLE);
                                    hisMasterTwo.setVisibility(View.VISIBLE);
                                    hisMasterTwo.getDaoZhiTv().setText(String.valueOf(masterList.get(1).getCredits()));
                                    hisMasterThree.setVisibility(View.GONE);
                                    hisMasterFour.setVisibility(View.GONE);
                                    hisTudiUnfold.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    ImageUtils.LoadNetImage(context, masterList.get(0).getAvatorUrl(), hisMasterOne.getHeadImage());
                                    hisMasterOne.getHeadImage().setUserId(masterList.get(0).getUserId(), activity);
                                    if (!TextUtils.isEmpty(masterList.get(0).getNickname())) {
                                        hisMasterOne.getUserName().setText(masterList.get(0).getNickname());
                                    }
                                    hisMasterOne.getDaoZhiTv().setText(String.valueOf(masterList.get(0).getCredits()));
                                    ImageUtils.LoadNetImage(context, masterList.get(1).getAvatorUrl(), hisMasterTwo.getHeadImage());
                                    hisMasterTwo.getHeadImage().setUserId(masterList.get(1).getUserId(), activity);
                                    if (!TextUtils.isEmpty(masterList.get(1).getNickname())) {
                                        hisMasterTwo.getUserName().setText(masterList.get(1).getNickname());
                                    }
                                    hisMasterTwo.getDaoZhiTv().setText(String.valueOf(masterList.get(1).getCredits()));
                                    ImageUtils.LoadNetImage(context, masterList.get(2).getAvatorUrl(), hisMasterThree.getHeadImage());
                                    hisMasterThree.getHeadImage().setUserId(masterList.get(2).getUserId(), activity);
                                    if (!TextUtils.isEmpty(masterList.get(2).getNickname())) {
                                        hisMasterThree.getUserName().setText(masterList.get(2).getNickname());
                                    }
                                    hisMasterThree.getDaoZhiTv().setText(String.valueOf(masterList.get(2).getCredits()));

                                    hisMasterOne.setVisibility(View.VISIBLE);
                                    hisMasterTwo.setVisibility(View.VISIBLE);
                                    hisMasterThree.setVisibility(View.VISIBLE);
                                    hisMasterFour.setVisibility(View.GONE);
                                    hisTudiUnfold.setVisibility(View.GONE);
                                    break;
                                // Covers a size of 4 or more. Indexes 0 to 3 are safe here because
                                // case 0 to 3 have already taken the smaller sizes.
                                default:
                                    ImageUtils.LoadNetImage(context, masterList.get(0).getAvatorUrl(), hisMasterOne.getHeadImage());
                                    hisMasterOne.getHeadImage().setUserId(masterList.get(0).getUserId(), activity);
                                    if (!TextUtils.isEmpty(masterList.get(0).getNickname())) {
                                        hisMasterOne.getUserName().setText(masterList.get(0).getNickname());
                                    }
                                    hisMasterOne.getDaoZhiTv().setText(String.valueOf(masterList.get(0).getCredits()));
                                    ImageUtils.LoadNetImage(context, masterList.get(1).getAvatorUrl(), hisMasterTwo.getHeadImage());
                                    hisMasterTwo.getHeadImage().setUserId(masterList.get(1).getUserId(), activity);
                                    if (!TextUtils.isEmpty(masterList.get(1).getNickname())) {
                                        hisMasterTwo.getUserName().setText(masterList.get(1).getNickname());
                                    }
                                    hisMasterTwo.getDaoZhiTv().setText(String.valueOf(masterList.get(1).getCredits()));
                                    ImageUtils.LoadNetImage(context, masterList.get(2).getAvatorUrl(), hisMasterThree.getHeadImage());
                                    hisMasterThree.getHeadImage().setUserId(masterList.get(2).getUserId(), activity);
                                    if (!TextUtils.isEmpty(masterList.get(2).getNickname())) {
                                        hisMasterThree.getUserName().setText(masterList.get(2).getNickname());
                                    }
                                    hisMasterThree.getDaoZhiTv().setText(String.valueOf(masterList.get(2).getCredits()));
                                    ImageUtils.LoadNetImage(context, masterList.get(3).getAvatorUrl(), hisMasterFour.getHeadImage());
                                    hisMasterFour.getHeadImage().setUserId(masterList.get(3).getUserId(), activity);
                                    if (!TextUtils.isEmpty(masterList.get(3).getNickname())) {
                                        hisMasterFour.getUserName().setText(masterList.get(3).getNickname());
                                    }
                                    hisMasterFour.getDaoZhiTv().setText(String.valueOf(masterList.get(3).getCredits()));

                                    hisMasterOne.setVisibility(View.VISIBLE);
                                    hisMasterTwo.setVisibility(View.VISIBLE);
                                    hisMasterThree.setVisibility(View.VISIBLE);
                                    hisMasterFour.setVisibility(View.VISIBLE);
                                    hisTudiUnfold.setVisibility(View.GONE);
                                    break;
                            }

                            // The adapter holds the same list instance, so this single
                            // notification makes the grid show everything appended above.
                            adapter.notifyDataSetChanged();
                        } else {
                            // When isSuccess is false, the server message is shown as a toast if
                            // it is not empty.
                            if (!TextUtils.isEmpty(entity.getMessage())) {
                                showToast(entity.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Feeds the expanded masters grid from the list passed in, which is the activity's masterList.
     * The adapter reads it directly and keeps no copy, so it reflects whatever the activity
     * appends.
     */
    class HisMasterAdapter extends RecyclerView.Adapter<HisMasterAdapter.ViewHolder> {

        Context context;
        List<GetUserMasterEntity.ResponseDataBean.MastersBean> list;

        /**
         * list is stored by reference; getItemCount and onBindViewHolder always read its current
         * contents.
         */
        HisMasterAdapter(Context context, List<GetUserMasterEntity.ResponseDataBean.MastersBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public HisMasterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.his_master_head_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HisMasterAdapter.ViewHolder holder, int position) {
            // Each item shows an avatar, a nickname and a credits value, the same data as a fixed
            // head view, and its head image is linked to the master's userId.
            GetUserMasterEntity.ResponseDataBean.MastersBean bean = list.get(position);
            // The avatar and nickname are set only when not empty. An empty value does not clear
            // what the holder already shows.
            if (!TextUtils.isEmpty(bean.getAvatorUrl())) {
                ImageUtils.LoadNetImage(context, bean.getAvatorUrl(), holder.userHead);
            }
            holder.userHead.setUserId(bean.getUserId(), activity);
            if (!TextUtils.isEmpty(bean.getNickname())) {
                holder.userName.setText(bean.getNickname());
            }
            holder.daozhiTv.setText(String.valueOf(bean.getCredits()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the three child views once per holder so that binding does not repeat the
         * findViewById calls.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            CustomImageView userHead;
            TextView userName;
            TextView daozhiTv;

            public ViewHolder(View itemView) {
                super(itemView);
                userHead = (CustomImageView) itemView.findViewById(R.id.his_master_head_image);
                userName = (TextView) itemView.findViewById(R.id.his_master_name);
                daozhiTv = (TextView) itemView.findViewById(R.id.daozhi_tv);
            }
        }

    }
    /**
     * The first argument is the enter animation and the second the exit animation, applied to the
     * transition that is currently pending.
     */
    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.anima_in,R.anim.anima_out);
    }

    /**
     * Passing 0 as the enter animation means only the exit animation plays for the transition
     * pending at pause time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, R.anim.anima_out);
    }
}
