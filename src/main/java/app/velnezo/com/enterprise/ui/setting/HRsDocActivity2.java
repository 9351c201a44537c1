/*
 * Collects an HR applicant's company, name and job title plus one proof photo, then submits them
 * for verification. onCreate fills company and name from the Intent extras and builds a three-card
 * pager; each field row opens EditTextActivity, and onActivityResult writes the edited text back.
 * The re-upload button shows a photo picker and remembers the centred card's image view; the
 * chosen photo is uploaded by PostFile, whose callback stores the returned address in imageUrl.
 * The commit button asks for confirmation, checks that the three fields and imageUrl are
 * non-empty, and only then calls updata to send the encrypted request.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.HRsInforService;
import app.velnezo.com.enterprise.newentity.HRsDocEntity;
import app.velnezo.com.enterprise.newrequest.HRsDocReq;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.person.ui.userinfo.auth.CardView;
import app.velnezo.com.person.ui.userinfo.auth.CenterViewPager;
import app.velnezo.com.person.ui.userinfo.auth.CenterViewPagerAdapter;
import app.velnezo.com.person.ui.userinfo.auth.ZoomOutPageTransformer;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.share.UIAlertDialog;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HRsDocActivity2 extends BaseActivity implements View.OnClickListener {
    private File imageFile;
    /**
     * Set only in PostFile's callback, when the upload reply carries a non-empty bigPic. checkBtn
     * refuses to submit while it is empty, and updata sends it as the card value.
     */
    public String imageUrl;
    /**
     * Replaced each time a photo source is chosen in showDialog; onRequestPermissionsResult
     * forwards to whichever instance was created last.
     */
    private PermissionManager permissionManager;
    /**
     * Requested together before either the gallery or the camera picker is started.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Image view of the card that was centred when re-upload was tapped; onActivityResult shows
     * the picked photo in it, and skips that step while it is still null.
     */
    private ImageView avatarView;
    @Bind(R.id.centerViewPager)
    CenterViewPager centerViewPager;
    @Bind(R.id.btn_re_upload_n)
    TextView btnReUpload;
    @Bind(R.id.btn_commit4check_n)
    Button btnCommit4check;
    private int[] imageResIds = new int[]{R.drawable.zzmodel, R.drawable.zhmodel, R.drawable.mpmodel};
    /**
     * Holds the three CardViews in pager order, so a pager position such as getCurrentItem() is
     * used directly as an index into this list.
     */
    private List<View> views;
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.rl_my_company)
    RelativeLayout rlMyCompany;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.tv_post_e)
    TextView tvPostE;
    @Bind(R.id.rl_my_post_e)
    RelativeLayout rlMyPostE;
    private String name;
    private String company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_doc2);
        // Must follow setContentView because binding looks up views in the inflated layout;
        // initData and initView then rely on the bound TextViews and pager.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * A missing extra yields null, which TextView displays as empty text, so checkBtn will later
     * ask the user to fill that field.
     */
    private void initData() {
        name = getIntent().getStringExtra("name");
        company = getIntent().getStringExtra("company");
        tvCompany.setText(company);
        tvName.setText(name);
    }

    /**
     * Creates three cards in a fixed order, each starting in state 1. Cards one and three get a
     * heading and two instruction lines, while card two gets only a heading. The pager then starts
     * on the position returned by GlobalUtil.getCuItem.
     */
    private void initPager() {
        views = new ArrayList<>();
        CenterViewPagerAdapter adapter = new CenterViewPagerAdapter<>(this, views);
        centerViewPager.setAdapter(adapter);
        centerViewPager.enableCenterLockOfChilds();
        centerViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        CardView cardView1 = new CardView(this);
        CardView cardView2 = new CardView(this);
        CardView cardView3 = new CardView(this);
        views.add(cardView1);
        views.add(cardView2);
        views.add(cardView3);
        cardView1.setLLState(1);
        cardView2.setLLState(1);
        cardView3.setLLState(1);
        cardView1.getIv_1().setImageResource(R.drawable.zhmodel);
        cardView2.getIv_1().setImageResource(R.drawable.mpmodel);
        cardView3.getIv_1().setImageResource(R.drawable.zzmodel);
        cardView1.getTv_1_explain().setText("营业执照录入说明");
        cardView1.getTv_1_info1().setText("1.上传营业执照正面，确保营业执照信息清晰可见，无PS痕迹;");
        cardView1.getTv_1_info2().setText("2.营业执照上的姓名、公司名、职位与填写的个人、企业信息一致;");
        cardView2.getTv_1_explain().setText("名片录入说明");
        cardView3.getTv_1_explain().setText("在职证明录入说明");
        cardView3.getTv_1_info1().setText("1.上传在职证明正面，确保在职证明信息清晰可见，无PS痕迹;");
        cardView3.getTv_1_info2().setText("2.在职证明上的姓名、身份证号、公司名与填写的个人、企业信息一致;");
        centerViewPager.setCurrentItemInCenter(GlobalUtil.getCuItem(this));
        centerViewPager.setOnPageChangeListener(new CenterViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps exactly one check mark visible. For example, selecting position 2 hides
                // the checks of cards 0 and 1 and then shows the check of card 2.
                for (int i = 0; i < views.size(); i++) {
                    if (i != position){
                        CardView view= (CardView) views.get(i);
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

    /**
     * Sets the title, makes the return button finish the screen, and then builds the pager, so the
     * cards exist before any tap can read views.
     */
    private void initView() {
        headView = (HeadView) findViewById(R.id.head_view);
        headView.setTxvTitle("认证HR身份");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
               finish();
           }
       });
       initPager();
    }
    /**
     * Reached through the listeners attached by the ViewBinder. The three row cases open
     * EditTextActivity for the matching TextView. The values 30, 31 and 32 match the cases in
     * onActivityResult that copy the edited text back into tvCompany, tvName and tvPostE
     * respectively.
     */
    @OnClick({R.id.rl_my_company,R.id.rl_name,R.id.rl_my_post_e,R.id.btn_re_upload_n,R.id.btn_commit4check_n})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_my_company:
                EditTextActivity.showEditableActivity(this, tvCompany,
                        "请输入公司名称", "例如：示例科技股份公司",
                        30, 0, 40);
                break;
            case R.id.rl_name:
                EditTextActivity.showEditableActivity(this, tvName,
                        "请输入姓名", "例如：张三",
                        31, 0, 40);
                break;
            case R.id.rl_my_post_e:
                EditTextActivity.showEditableActivity(this, tvPostE,
                        "请输入职位名称", "例如：CEO",
                        32, 0, 40);
                break;
            case R.id.btn_re_upload_n:
                showDialog(this);
                // The image view is captured at tap time, so the photo picked later lands on the
                // card that was centred when the button was pressed, even if the pager moves
                // meanwhile.
                int currentItem = centerViewPager.getCurrentItem();
                CardView cardView= (CardView) views.get(currentItem);
                avatarView=cardView.getIv_2();
                break;
            case R.id.btn_commit4check_n:
                // Validation and the network call happen only after the user confirms in
                // checkBtn's dialog.
                checkBtn();
                    break;
        }
    }
    /**
     * Builds HRsDocReq from the device, user id, token, imageUrl and the three texts, encrypts it
     * with EncryAndDecip and enqueues authHR, so the reply arrives later in a callback. The
     * progress dialog opened here is removed in both onResponse and onFailure. A null body does
     * nothing beyond that, and an unsuccessful decoded HRsDocEntity shows a failure toast.
     * Exceptions during decryption or parsing are printed and swallowed, so no toast appears in
     * that case.
     */
    private void updata(String companyName, String postName, String userName) {
        showProgressDialog();
        HRsDocReq hsDocReq = new HRsDocReq();
        hsDocReq.setDevice(GlobalUtil.getDevice(this));
        // parseInt needs the stored user id to be a decimal integer string; any other value throws
        // NumberFormatException here, before the try block below is entered.
        hsDocReq.setUid(Integer.parseInt(GlobalUtil.getUserId(this)));
        hsDocReq.setAuthToken(GlobalUtil.getToken(this));
        hsDocReq.setCard(imageUrl);
        hsDocReq.setCompany_name(companyName);
        hsDocReq.setTitle(postName);
        hsDocReq.setName(userName);
        HRsInforService service = OkHttpInstance.getInstance().getRetrofit().create(HRsInforService.class);
        try {
            Call<GetUniversal> call = service.authHR(EncryAndDecip.EncryptTransform(hsDocReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    activity.removeProgressDialog();
                    try {
                        if (response.body() != null) {
                            String info = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                            HRsDocEntity json = mGson.fromJson(info, HRsDocEntity.class);
                            if (json.isIsSuccess()) {
                                Log.d("HRsInfoUpdate", "HR认证保存成功");
                                showToast(json.getMessage());
                                // On success this screen closes with RESULT_OK and Commit4Check opens.
                                setResult(RESULT_OK);
                                finish();
                                changeActivity(Commit4Check.class);
                            } else {
                                Log.d("HRsInfoUpdate", "HR认证保存失败");
                                showToast("上传失败");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.removeProgressDialog();
                    showToast("上传失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the manager created by the last photo-source tap in showDialog, which must
     * exist before a permission result can arrive.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows a full-width sheet with cancel, gallery and camera buttons, and tapping outside it
     * closes it. Each source button first closes the sheet, then creates a new PermissionManager
     * for PERMISSIONS. The picker starts only from onAccept, and a refusal does nothing.
     */
    @Override
    public void showDialog(final BaseActivity context) {
        View view = context.getLayoutInflater().inflate(R.layout.photo_popwindow_topbottom, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Offsetting y by the display height, with full width and wrapped height, pushes the
        // window down to the bottom of the screen.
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

    /**
     * Uses two independent switches. The first handles photo results only when resultCode is
     * RESULT_OK. The second handles the edit request codes whatever the resultCode, relying only
     * on the null checks, so a result without data or without the EDIT_CONTENT extra leaves the
     * TextView unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // All three request codes share one path, and PhotoShot.getPhotoFile decides from
                // the code and data where the file comes from.
                case 111:
                case 112:
                case 113:
                    imageFile = PhotoShot.getPhotoFile(this, requestCode, data);
                    if (imageFile != null && imageFile.exists()) {
                        System.out.println("mBMBMB    " + imageFile.toString());
                        // The centred card switches to state 2. The photo is then processed by
                        // ShangChuanImage.sd into a new path, and that processed file, not the
                        // original, is both shown in avatarView and uploaded.
                        int currentItem = centerViewPager.getCurrentItem();
                        CardView cardView= (CardView) views.get(currentItem);
                        cardView.setLLState(2);
                        String path = imageFile.getAbsolutePath();
                        String imgPath = ShangChuanImage.sd(path, activity);
                        File file = new File(imgPath);
                        if (avatarView!=null){
                            avatarView.setImageURI(FileUtils.getFileUri(file));
                        }
                        PostFile(file);
                    } else {
                        // Reached when PhotoShot returns no file or a file that does not exist;
                        // nothing is uploaded and imageUrl keeps its previous value.
                        Toast.makeText(this, "照片还未上传完毕，稍等再点击提交", Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
        }
        switch (requestCode) {
            case 30:
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    tvCompany.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
            case 31:
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    tvName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
            case 32:
                if (data != null && data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null) {
                    tvPostE.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passed to uploadFile1 and matched in the callback's switch; a reply tagged with any other
     * request value is ignored.
     */
    private static final int REQUEST_UPLOAD_CODE = 1024;

    /**
     * doInBackground only returns true, so the actual upload is started from onPostExecute on the
     * main thread through CallNetUtil.uploadFile1, and its result arrives in handlerResult.
     */
    public void PostFile(final File file) {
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
                CallNetUtil.uploadFile1(activity, file, REQUEST_UPLOAD_CODE, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case REQUEST_UPLOAD_CODE:
                                // Status 1 means the server accepted the file. The returned data
                                // is re-serialised with Gson and parsed as CallBackImageEntity to
                                // read bigPic.
                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    CallBackImageEntity bean = GsonUtils.parseJson(data, CallBackImageEntity.class);
                                    String image = bean.getBigPic();
                                    try {
                                        // A non-empty bigPic becomes imageUrl, and the processed
                                        // file is deleted; only a successful delete triggers a
                                        // media rescan of its path.
                                        if (!TextUtils.isEmpty(image)) {
                                            try {
                                                imageUrl = image;
                                                if (file != null && file.delete()) {
                                                    ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {//重新上传
                                            // An empty bigPic uploads the same file again, and
                                            // each further empty reply repeats this with no limit.
                                            PostFile(file);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // A non-1 status shows the server message and deletes the
                                    // processed file the same way, leaving imageUrl unchanged.
                                    showToast(entity.getMsg());
                                    if (file != null && file.delete()) {
                                        ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                    }
                                }
                                break;
                        }

                    }
                });
            }
        }.execute();
    }
    /**
     * On confirm the fields are checked in the order company, post, name, image, and only the
     * first empty one is reported. For example, an empty post and an empty name give only the post
     * message. Only when all four are present is updata called with the three trimmed-free texts
     * as shown in the TextViews.
     */
    private void checkBtn() {
        UIAlertDialog dialog = new UIAlertDialog(this);
        dialog.setMessage("确认提交吗？");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }, getResources().getColor(R.color.blue));
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String companyname=tvCompany.getText().toString();
                String postname=tvPostE.getText().toString();
                String username=tvName.getText().toString();
                if (TextUtils.isEmpty(companyname)) {
                    showToast("请填写您的公司名称！");
                } else if (TextUtils.isEmpty(postname)) {
                    showToast("请填写您的职位名称！");
                } else if (TextUtils.isEmpty(username)) {
                    showToast("请填写您真实姓名！");
                } else if (TextUtils.isEmpty(imageUrl)) {
                    showToast("请上传您的认证图片！");
                } else {
                    updata(companyname, postname, username);
                }
            }

        }, new int[]{});
        dialog.show();
    }
}
