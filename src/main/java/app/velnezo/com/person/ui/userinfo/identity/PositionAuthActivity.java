/*
 * Lets the user submit one proof image for work-record verification. Startup binds the views,
 * reads the name, city, avatar and two status codes from the intent, and sets the state label and
 * buttons to match. It then requests the saved record under request code 10 and builds three
 * sample cards in a paged carousel. Picking a photo runs through showDialog, a permission check,
 * onActivityResult and PostFile, and the upload leaves the server image address in imageUrl. The
 * bottom button asks for confirmation and sends that address with update under request code 20.
 * Both replies return through handlerResult, which branches on the request code.
 */
package app.velnezo.com.person.ui.userinfo.identity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.person.personentity.RecordValidPostEntity;
import app.velnezo.com.person.personentity.UserRecordValidViewEntity;
import app.velnezo.com.person.personrequest.RecordValidPostReq;
import app.velnezo.com.person.ui.userinfo.auth.CardView;
import app.velnezo.com.person.ui.userinfo.auth.CenterViewPager;
import app.velnezo.com.person.ui.userinfo.auth.CenterViewPagerAdapter;
import app.velnezo.com.person.ui.userinfo.auth.ZoomOutPageTransformer;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.share.UIAlertDialog;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PositionAuthActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {


    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.iv_head_icon)
    CustomImageView ivHeadIcon;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_cityName)
    TextView tvCityName;
    @Bind(R.id.tv_change_state)
    TextView tvChangeState;
    @Bind(R.id.centerViewPager)
    CenterViewPager centerViewPager;
    /**
     * The three carousel cards, in page order. Their indexes are the page positions used by
     * onPageSelected, onActivityResult, onClick and handlerResult.
     */
    private List<View> views;
    /**
     * The image view that shows the local preview after a photo is picked. It is set only when
     * tv_btn is pressed.
     */
    private ImageView avatarView;
    private File imageFile;
    /**
     * Verification flag from the intent. update maps 2 to true and 1 to false, and any other value
     * leaves the request field unset.
     */
    private int verstatus;
    /**
     * Record status from the intent: 0 not verified, 1 in review, 2 passed, 3 rejected, 4 fill in
     * work history.
     */
    private int recstatus;
    @Bind(R.id.tv_btn)
    TextView tvBtn;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_bottom_btn)
    TextView tvBottomBtn;
    /**
     * A fresh PermissionManager is built for each photo request, and this field only holds the
     * most recent one.
     */
    private PermissionManager permissionManager;
    static final String[] PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
    };
    /**
     * Empty until an upload succeeds. checkBtn refuses to submit while it is empty.
     */
    public String imageUrl;
    private String errmsg;
    private String reccard;
    private String id;
    private String uid;
    /**
     * Used to round-trip the reply data to JSON and back. The Double adapter writes whole numbers
     * without a fraction, so 12.0 becomes 12 while 12.5 stays 12.5.
     */
    private Gson gson = new GsonBuilder().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            if (src == src.longValue())
                return new JsonPrimitive(src.longValue());
            return new JsonPrimitive(src);
        }
    }).create();
    /**
     * remindItem is never read in the code shown.
     */
    private int remindItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postion_auth);
        // Binding has to happen before initIntentData, because that step writes to tvTip,
        // tvChangeState and the buttons straight away.
        ButterKnife.bind(this);
        initIntentData();
        initView();
        // The case-10 reply handler indexes views, which is filled only here.
        initPager();
    }

    private void initIntentData() {
        String name = getIntent().getStringExtra("name");
        String city = getIntent().getStringExtra("city");
        String avatar = getIntent().getStringExtra("avatar");
        recstatus = getIntent().getIntExtra("recstatus", 0);
        verstatus = getIntent().getIntExtra("verstatus", 0);
        // Verification flag 1 shows the identity-first tip and greys the bottom button. Only the
        // background changes, and the button stays clickable.
        if (verstatus == 1) {
            tvTip.setText("请先进行身份认证！");
            tvBottomBtn.setBackgroundResource(R.drawable.btn_pay_normal_gray);
        }
        //0 未认证 1 认证中 2 认证通过 3 认证未通过 4 填写工作履历
        switch (recstatus) {
            case 0:
                //未认证
                tvChangeState.setText("未认证");
                break;
            // In review (1) and passed (2) get the same treatment: a blue label, the upload button
            // hidden and unclickable, and the submit button disabled and greyed.
            case 1:
                tvChangeState.setText("认证中");
                tvChangeState.setTextColor(Color.parseColor("#35a5f7"));
                tvBtn.setClickable(false);
                tvBtn.setVisibility(View.INVISIBLE);
                tvBottomBtn.setClickable(false);
                tvBottomBtn.setBackgroundResource(R.drawable.btn_pay_normal_gray);
                break;
            case 2:
                tvChangeState.setText("认证通过");
                tvChangeState.setTextColor(Color.parseColor("#35a5f7"));
                tvBtn.setClickable(false);
                tvBtn.setVisibility(View.INVISIBLE);
                tvBottomBtn.setClickable(false);
                tvBottomBtn.setBackgroundResource(R.drawable.btn_pay_normal_gray);
                break;
            // Rejected (3) and work-history (4) only change the label text. Both buttons stay
            // active so the user can upload again.
            case 3:
                tvChangeState.setText("认证未通过");
                break;
            case 4:
                tvChangeState.setText("填写工作履历");
                break;
            default:
                break;
        }
        tvName.setText(name);
        tvCityName.setText(city);
        ImageUtils.LoadNetImage(PositionAuthActivity.this, avatar, ivHeadIcon);
        // The saved record is requested only after the labels are set, so the reply's company and
        // occupation replace the intent's name and city.
        downData();
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("走了吗");
    }

    /**
     * Builds the carousel with three cards whose sample images, in page order, are a business
     * licence, a business card and a proof of employment. The business-card page gets a heading
     * but no instruction lines.
     */
    private void initPager() {
        views = new ArrayList<>();
        CenterViewPagerAdapter adapter = new CenterViewPagerAdapter(this, views);
        centerViewPager.setAdapter(adapter);
        centerViewPager.enableCenterLockOfChilds();
        centerViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        CardView cardView1 = new CardView(this);
        CardView cardView2 = new CardView(this);
        CardView cardView3 = new CardView(this);
        views.add(cardView1);
        views.add(cardView2);
        views.add(cardView3);
        // All cards start in layout state 1. A card switches to state 2 once a photo is chosen or
        // a record under review is shown.
        cardView1.setLLState(1);
        cardView2.setLLState(1);
        cardView3.setLLState(1);
        //营业执照
        cardView1.getIv_1().setImageResource(R.drawable.zhmodel);
        //名片
        cardView2.getIv_1().setImageResource(R.drawable.mpmodel);
        //在职证明
        cardView3.getIv_1().setImageResource(R.drawable.zzmodel);
        //提示
        cardView1.getTv_1_explain().setText("营业执照录入说明");
        cardView1.getTv_1_info1().setText("1.上传营业执照正面，确保营业执照信息清晰可见，无PS痕迹;");
        cardView1.getTv_1_info2().setText("2.营业执照上的姓名、公司名、职位与填写的个人、企业信息一致;");
        cardView2.getTv_1_explain().setText("名片录入说明");
        cardView3.getTv_1_explain().setText("在职证明录入说明");
        cardView3.getTv_1_info1().setText("1.上传在职证明正面，确保在职证明信息清晰可见，无PS痕迹;");
        cardView3.getTv_1_info2().setText("2.在职证明上的姓名、身份证号、公司名与填写的个人、企业信息一致;");
        // The first centred page comes from GlobalUtil.getCuItem. onClick stores the chosen page
        // under "cuItem" in the "authToken" preferences.
        centerViewPager.setCurrentItemInCenter(GlobalUtil.getCuItem(this));
        centerViewPager.setOnPageChangeListener(new CenterViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps exactly one check mark visible. For position 1, cards 0 and 2 hide their
                // check and card 1 shows it.
                for (int i = 0; i < views.size(); i++) {
                    if (i != position) {
                        CardView view = (CardView) views.get(i);
                        view.getIv_check().setVisibility(View.INVISIBLE);
                    }
                }
                CardView view = (CardView) views.get(position);
                view.getIv_check().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initView() {
        headview.setTxvTitle("履历认证");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the back arrow always returns result code 101 to the caller.
                setResult(101);
                finish();
            }
        });
    }

    private void downData() {
        BaseRequest request = new BaseRequest();
        // Sends an empty request to "userRecordValidView". Request code 10 routes the reply to the
        // first case of handlerResult.
        CallNetUtil.connNewNet(this, request, "userRecordValidView", PersonUserService.class, 10, this);
    }

    /**
     * Builds the submit request from the uploaded image address, the saved record id when one
     * exists, and the verification flag. Its reply comes back under request code 20.
     */
    private void update() {
        RecordValidPostReq req = new RecordValidPostReq();
        req.setCard(imageUrl);
        // The id comes from the case-10 reply and stays unset when there is no saved record.
        // Integer.parseInt throws on null or on text that is not a whole number.
        if (!TextUtils.isEmpty(id)) {
            req.setId(Integer.parseInt(id));
        }
        if (verstatus == 2) {
            req.setVerstatus(true);

        } else if (verstatus == 1) {
            req.setVerstatus(false);
        }
        CallNetUtil.connNewNet(this, req, "recordValidPost", PersonUserService.class, 20, this);
    }

    @Override
    public void showDialog(final BaseActivity context) {
        View view = context.getLayoutInflater().inflate(R.layout.photo_popwindow_topbottom, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Placing the window at the display height pushes the full-width dialog to the bottom
        // edge.
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button cancel_photo = (Button) view.findViewById(R.id.cancel_photo);
        Button map_storage = (Button) view.findViewById(R.id.map_storage);
        Button take_picture = (Button) view.findViewById(R.id.take_picture);

        cancel_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Both photo actions close the sheet and then ask for storage and camera permissions
        // together. Only acceptance opens the picker, and a refusal does nothing.
        map_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                permissionManager = new PermissionManager(context, PERMISSIONS, new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onAccept() {
                        PhotoShot.startLocalPhoto(context);
                    }

                    @Override
                    public void refuese() {

                    }
                });
            }
        });
        take_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                permissionManager = new PermissionManager(context, PERMISSIONS, new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onAccept() {
                        PhotoShot.startShotPhoto(context);
                    }

                    @Override
                    public void refuese() {

                    }
                });
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Request codes 111, 112 and 113 are all treated
        // as a returned photo.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 112:
                case 113:
                    imageFile = PhotoShot.getPhotoFile(this, requestCode, data);
                    if (imageFile != null && imageFile.exists()) {
                        System.out.println("mBMBMB    " + imageFile.toString());
                        // The photo is attached to whichever page is centred now. This page can
                        // differ from the one saved when tv_btn was pressed if the user scrolled
                        // in between.
                        int currentItem = centerViewPager.getCurrentItem();
                        CardView cardView = (CardView) views.get(currentItem);
                        cardView.setLLState(2);
                        String path = imageFile.getAbsolutePath();
                        // The file that is previewed and uploaded is the one at the path
                        // ShangChuanImage.sd returns, not the raw picked file.
                        String imgPath = ShangChuanImage.sd(path, activity);
                        File file = new File(imgPath);
                        // avatarView is null until tv_btn has been pressed, and then the preview
                        // is skipped.
                        if (avatarView != null) {
                            avatarView.setImageURI(FileUtils.getFileUri(file));
                        }
                        PostFile(file);
                    } else {
                        Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The background step does no work and returns true. The upload itself starts in
     * onPostExecute, which runs on the main thread, with request code 1024.
     */
    private void PostFile(final File file) {
        AsyncTask<String, Integer, Boolean> asyncTask = new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                CallNetUtil.uploadFile1(activity, file, 1024, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 1024:
                                //上传图片
                                if (entity.getStatus() == 1) {
                                    String s = activity.mGson.toJson(entity.getData());
                                    CallBackImageEntity callBackImageEntity = GsonUtils.parseJson(s, CallBackImageEntity.class);
                                    String image = callBackImageEntity.getBigPic();
                                    try {
                                        if (!TextUtils.isEmpty(image)) {
                                            try {
                                                imageUrl = image;
                                                if (file != null && file.delete())
                                                    ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // An empty bigPic ends the upload as failed.
                                            showToast("上传失败");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    showToast(entity.getMsg());
                                    if (file != null && file.delete())
                                        ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                }
                                break;
                        }
                    }
                });
            }
        };
        asyncTask.execute();
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    // An empty JSON array means no saved record, and then none of the fields or
                    // labels change.
                    String s = gson.toJson(entity.getData());
                    if (!s.equals("[]")) {
                        UserRecordValidViewEntity validViewEntity = gson.fromJson(s, UserRecordValidViewEntity.class);
                        tvName.setText(validViewEntity.getCompany_name());
                        tvCityName.setText(validViewEntity.getOccupation_name());
                        // Keeps the record id for update, and the rejection message and card image
                        // for the branches below.
                        id = validViewEntity.getId();
                        uid = validViewEntity.getUid();
                        errmsg = validViewEntity.getErrmsg();
                        reccard = validViewEntity.getReccard();
                        //recstatus 3 不通过 驳回信息显示
                        if (recstatus == 3) {
                            int cuItem = GlobalUtil.getCuItem(this);
                            CardView cardView = (CardView) views.get(cuItem);
                            ImageView iv_2 = cardView.getIv_2();
                            TextView tv_2_error = cardView.getTv_2_error();
                            if (!TextUtils.isEmpty(errmsg) && !TextUtils.isEmpty(reccard)) {
                                ImageUtils.LoadNetImage(this, reccard, iv_2);
                                tv_2_error.setVisibility(View.VISIBLE);
                                tv_2_error.setText(errmsg);
                            }
                        }
                        // For a record in review, the card at the stored index switches to state 2
                        // and shows the submitted image when one exists.
                        if (recstatus == 1) {
                            int cuItem = GlobalUtil.getCuItem(this);
                            CardView cardView = (CardView) views.get(cuItem);
                            cardView.setLLState(2);
                            ImageView iv_2 = cardView.getIv_2();
                            if (!TextUtils.isEmpty(reccard)) {
                                ImageUtils.LoadNetImage(this, reccard, iv_2);
                            }
                        }
                        System.out.println("mbmb" + uid);
                        int recstatus = validViewEntity.getRecstatus();
                        int verstatus = validViewEntity.isVerstatus();
                    }
                }
                break;
            case 20:
                // Any success status moves the screen to the in-review look of initIntentData case
                // 1. The reply body is parsed only for logging.
                if (entity.getStatus() == 1) {
                    String s = gson.toJson(entity.getData());
                    tvChangeState.setText("认证中");
                    tvChangeState.setTextColor(Color.parseColor("#35a5f7"));
                    tvBtn.setClickable(false);
                    tvBtn.setVisibility(View.INVISIBLE);
                    tvBottomBtn.setClickable(false);
                    tvBottomBtn.setBackgroundResource(R.drawable.btn_pay_normal_gray);
                    if (!s.equals("[]")) {
                        RecordValidPostEntity recordValidPostEntity = gson.fromJson(s, RecordValidPostEntity.class);
                        System.out.println("mbmb" + recordValidPostEntity.getMsg());
                    }
                } else {
                    showToast("网络不好，认证失败！");
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_btn, R.id.tv_bottom_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:
                showDialog(this);
                // Remembers the centred card's second image view as the preview target and saves
                // the page index. On page 2, "cuItem" becomes 2, and commit writes it before
                // returning.
                int currentItem = centerViewPager.getCurrentItem();
                CardView cardView = (CardView) views.get(currentItem);
                avatarView = cardView.getIv_2();
                SharedPreferences authToken = getSharedPreferences("authToken", MODE_PRIVATE);
                SharedPreferences.Editor editor = authToken.edit();
                editor.putInt("cuItem", currentItem);
                editor.commit();
                break;
            case R.id.tv_bottom_btn:
                checkBtn();
                break;
        }
    }

    private void checkBtn() {
        UIAlertDialog uiAlertDialog = new UIAlertDialog(this);
        uiAlertDialog.setMessage("确认提交吗？");
        uiAlertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }, getResources().getColor(R.color.blue));
        uiAlertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Submitting needs imageUrl, which is set only by a successful upload. Of the two
                // setResult calls, the later 101 is the one in effect when the activity finishes.
                if (!TextUtils.isEmpty(imageUrl)) {
                    setResult(11);
                    update();
                    setResult(101);
                    showToast("上传成功！");

                } else {
                    showToast("请上传认证图片！");
                }
            }
        });
        uiAlertDialog.show();
    }
}
