/*
 * Lets a user save a company product (a name, a description and an image), or submit a
 * business-license certification when a certification status is passed in. initData fills the form
 * from intent extras and picks the mode; the header's save action runs addToProduct, which checks
 * the text and sends one of three requests through CallNetUtil. Image results that reach
 * onActivityResult are cropped, previewed and uploaded, and the upload reply stores the server URL
 * in imgUrl, the field the save requests send. handlerResult dispatches each reply by its request
 * code and sets the result code the caller receives before it finishes.
 */
package app.velnezo.com.person.ui.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.person.personentity.CompanyProductEntity;
import app.velnezo.com.person.personrequest.CompanyCerReq;
import app.velnezo.com.person.personrequest.UpLoadPhotoReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.KeyboardPatch;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.io.File;

public class CompanyProductActivity1 extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.sv_content)
    ScrollView svContent;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.iv_card)
    ImageView iv_card;
    @Bind(R.id.numberLimit)
    TextView numberLimit;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    private final int MAX_NUM = 500;
    private KeyboardPatch mKeyboardPatch;
    private String title = "";
    private String companyId = "";
    private String companyUid = "";
    private String infor = "";
    private String name = "";
    /**
     * Starts as the intent's imgUrl and is replaced by the server's big-picture URL after an
     * upload succeeds; a save sends whatever this holds at that moment.
     */
    private String imgUrl = "";
    private String id = "";
    /**
     * A non-empty value switches the screen into license mode: the name is locked, the content
     * becomes the license number, and saving sends the certification request instead of a product
     * request.
     */
    private String certificationStatus = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_add_product_activity);
        // ButterKnife.bind must come before initView and initData, because both dereference the
        // bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Every extra overwrites its field's empty default, so the form shows exactly what the
     * launching screen passed in.
     */
    private void initData() {
        title = getIntent().getStringExtra("title");
        companyId = getIntent().getStringExtra("companyId");
        companyUid = getIntent().getStringExtra("companyUid");
        infor = getIntent().getStringExtra("infor");
        imgUrl = getIntent().getStringExtra("imgUrl");
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        certificationStatus = getIntent().getStringExtra("certificationStatus");
        // Putting the cursor at the end of the prefilled text lets the user keep typing after it.
        et_content.setText(infor);
        et_content.setSelection(infor.length());
        et_name.setText(name);
        et_name.setSelection(name.length());
        // License mode: the name can't be edited, and the content field is re-hinted as the
        // license number that addToProduct later sends through setLicensenum.
        if(!TextUtils.isEmpty(certificationStatus)){
            et_name.setEnabled(false);
            et_name.setFocusable(false);
            tv_tip.setText("请上传公司营业执照");
            et_content.setHint("公司执照编号");
        }else {
            tv_tip.setText("请上传产品图片");
        }
        mHeadView.setTxvTitle(title);
        // A remote image is loaded only when a URL was passed; otherwise iv_card is left as it is.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(CompanyProductActivity1.this).load(imgUrl).into(iv_card);
        }
        iv_card.setOnClickListener(this);
    }

    private void initView() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_card.getLayoutParams();
        // The image box is 5/8 as tall as the screen width less 95dp, multiplied before dividing
        // so integer division loses little: a 1080px width with dip2px giving 285 yields (1080 -
        // 285) * 5 / 8 = 496.
        params.height = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 95)) * 5 / 8;
        iv_card.setLayoutParams(params);
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks count only when Utils.isFastClick1() returns false, so a rapid repeat
                // neither finishes twice nor saves twice.
                if(!Utils.isFastClick1()) {
                    // Result 200 marks leaving without saving, apart from 100 for a product save
                    // or edit and 1006 for a certification.
                    setResult(200);
                    finish();
                }
            }
        });
        mHeadView.setTxvExt("保存");
        mHeadView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!Utils.isFastClick1()) {
                    addToProduct();
                }
            }
        });
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.white));
        et_content.addTextChangedListener(textWatcher);
        GlobalUtil.showSoftKeyboard(activity, et_content);
        FrameLayout.LayoutParams fparams = (FrameLayout.LayoutParams) svContent.getLayoutParams();
        // The scroll area is the screen height less 200dp; KeyboardPatch is built on this
        // ScrollView and enabled here, and onDestroy disables it.
        fparams.height = DensityUtil.getScreenHeight(activity) - DensityUtil.dip2px(activity, 200);
        svContent.setLayoutParams(fparams);
        mKeyboardPatch = new KeyboardPatch(this, svContent);
        mKeyboardPatch.enable();
    }

    @Override
    public void onClick(View v) {
        // Only iv_card is registered with this listener; tapping it opens showDialog unless the
        // tap follows the last one too quickly.
        int i = v.getId();
        switch (i) {
            case R.id.iv_card:
                if(!Utils.isFastClick1()) {
                    showDialog(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mKeyboardPatch != null)
            mKeyboardPatch.disable();
        // Deleting YsFile removes the last image file that was picked or compressed, if it is
        // still on disk.
        if (YsFile != null) YsFile.delete();
    }

    /**
     * All three callbacks are empty, so editing et_content triggers nothing here.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    private void addToProduct() {
        // Both fields are end-trimmed with GlobalUtil.lastTrim before the checks; the name is
        // checked first, so an empty name is reported before empty content.
        infor = GlobalUtil.lastTrim(et_content.getText().toString());
        name = GlobalUtil.lastTrim(et_name.getText().toString());
        if (TextUtils.isEmpty(name)) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(infor)) {
            showToast("请输入内容");
            return;
        }
        // Product mode: with no id the request goes to addCompanyProduct under code 1001, and with
        // an id it goes to editCompanyProduct under 1005. License mode sends the same texts and
        // image to addPhpCompanyAuthentication under 1002, as license number, user name and
        // license image.
        if(TextUtils.isEmpty(certificationStatus)){
            UpLoadPhotoReq req = new UpLoadPhotoReq();
            req.setCompany_id(companyId);
            req.setUid(companyUid);
            req.setInfor(infor);
            req.setName(name);
            req.setImgUrl(imgUrl);
            if(TextUtils.isEmpty(id)){
                CallNetUtil.connIDCardNet(activity, req, "addCompanyProduct", PersonUserService.class, 1001, this);
            }else {
                req.setId(id);
                CallNetUtil.connIDCardNet(activity, req, "editCompanyProduct", PersonUserService.class, 1005, this);
            }
        }else {
            CompanyCerReq req = new CompanyCerReq();
            req.setCompany_id(companyId);
            req.setUid(companyUid);
            req.setLicensenum(infor);
            req.setUsername(name);
            req.setLicense(imgUrl);
            CallNetUtil.connNewNet(activity,req,"addPhpCompanyAuthentication", PersonUserService.class,1002,this);
        }

    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        // Status 1 means success for every code; any other status only shows the server message
        // and keeps the screen open for another try.
        switch (request) {
            case 1001:
                if (entity.getStatus() == 1) {
                    showToast("保存成功");
                    setResult(100);
                    finish();
                } else {
                    showToast(entity.getMsg());
                }
                break;
            case 1005:
                if (entity.getStatus() == 1) {
                    showToast("修改成功");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    CompanyProductEntity bean = new CompanyProductEntity();
                    // Integer.parseInt needs id to be a decimal integer string, such as "42".
                    bean.setId(Integer.parseInt(id));
                    bean.setCompanyId(companyId);
                    bean.setInfor(infor);
                    bean.setImgUrl(imgUrl);
                    bean.setName(name);
                    // The edited values are parcelled into a bundle under CompanyProductEntity,
                    // and that bundle goes into the intent under CompanyProductEntityBundle, so a
                    // reader must unwrap both keys.
                    bundle.putParcelable("CompanyProductEntity", bean);
                    intent.putExtra("CompanyProductEntityBundle", bundle);
                    setResult(100, intent);
                    finish();
                } else {
                    showToast(entity.getMsg());
                }
                break;
            case 1002:
                if(entity.getStatus() == 1){
                    showToast("保存成功");
                    setResult(1006);
                    finish();
                }else {
                    showToast(entity.getMsg());
                }
                break;
            // The reply to PostFile. Both paths remove the progress dialog and delete the
            // temporary file, and a path goes to ShangChuanImage.scanFileAsync only after its
            // delete succeeds. On success getBigPic() becomes imgUrl for the next save.
            case 1024:
                if (entity.getStatus() == 1) {
                    // The untyped data payload is turned back into JSON with the activity's Gson
                    // and then parsed as CallBackImageEntity to get typed fields.
                    String json = activity.mGson.toJson(entity.getData());
                    CallBackImageEntity bean = GsonUtils.parseJson(json, CallBackImageEntity.class);
                    GlobalUtil.removeProgressDialog();
                    if (YsFile != null && YsFile.exists() && YsFile.delete()) {
                        ShangChuanImage.scanFileAsync(activity, YsFile.getAbsolutePath());
                    }
                    if (bean != null) {
                        imgUrl = bean.getBigPic();
                    }
                } else {
                    showToast(entity.getMsg());
                    if (YsFile != null && YsFile.exists() && YsFile.delete()) {
                        ShangChuanImage.scanFileAsync(activity, YsFile.getAbsolutePath());
                    }
                    GlobalUtil.removeProgressDialog();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 112:
                    // Codes 111 and 112 both go on to PhotoShot.startCutPhoto3 with their own
                    // request code; 113 then brings back a file path in the imgFile extra.
                    PhotoShot.startCutPhoto3(this, requestCode, data, 2);
                    break;
                case 113:
                    if (data != null) {
                        String imgFile = data.getStringExtra("imgFile");
                        YsFile = new File(imgFile);
                    }
                    // If the file is missing, a failure toast shows and nothing is uploaded;
                    // otherwise the local file is previewed center-cropped at once, before the
                    // upload answers.
                    if (YsFile == null || !YsFile.exists()) {
                        Toast.makeText(this, "上传产品失败", Toast.LENGTH_SHORT).show();
                    } else {
                        if (iv_card != null) {
                            Glide.with(this).load(FileUtils.getFileUri(YsFile)).centerCrop().
                                    into(iv_card);
                        }
                        PostFile(YsFile);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public void PostFile(File file) {
        // Uploads under request code 1024, so the reply lands in handlerResult's 1024 branch.
        CallNetUtil.uploadFile(activity, file, 1024, this);
    }

    /**
     * Shared by onActivityResult, loadimage, the 1024 reply and onDestroy; whichever assigns it
     * last decides which file is later deleted.
     */
    private File YsFile = null;

    /**
     * Compresses the image at filePath and uploads the result. A compression exception, an empty
     * returned path or an exception while starting the upload each show the same toast and stop
     * there.
     */
    public void loadimage(final String filePath) {
        String YsPath = "";
        try {
            YsPath = ShangChuanImage.compressImage(filePath, 3072, false, activity);
        } catch (Exception e) {
            activity.showToast("图片异常，上传失败");
            return;
        }
        if (!TextUtils.isEmpty(YsPath)) {
            YsFile = new File(YsPath);
            try {
                PostFile(YsFile);
            } catch (Exception e) {
                activity.showToast("图片异常，上传失败");
                return;
            }
        } else {
            activity.showToast("图片异常，上传失败");
            return;
        }
    }
}
