/*
 * Edits one founder entry of a company: avatar, name, position and introduction, prefilled from
 * intent extras. The entry is sent as "addCompantTeam" when no isEdit extra is present, and as
 * "editCompantTeam" otherwise. Name and position are edited through EditTextActivity (request
 * codes 30 and 31), and the introduction through EditMyAdvantageActivity (code 20); each returns
 * with result 200. Photo results 111 and 112 go to PhotoShot for cropping, and 113 carries the
 * cropped file, which PostFile uploads before storing the returned URL in imgUrl. saveInfo refuses
 * to send without imgUrl, and a successful add or edit finishes with result 1001.
 */
package app.velnezo.com.person.ui.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.person.personrequest.FounderInfoReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.resume.EditMyAdvantageActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;
import java.util.regex.Matcher;

public class CompanyFounderActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {


    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.user_head_c_info)
    CustomImageView userHeadHrInfo;
    @Bind(R.id.tv_comit_head)
    TextView tvComitHead;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.rl_position)
    RelativeLayout rl_position;
    @Bind(R.id.tv_position)
    TextView tv_position;

    @Bind(R.id.rl_Introduction)
    RelativeLayout rl_Introduction;
    @Bind(R.id.tv_Introduction)
    TextView tv_Introduction;
    /**
     * The latest cropped avatar file. It is deleted after its upload reply, or in onDestroy.
     */
    private File imageFile;
    /**
     * Only whether this is empty matters: it chooses between the add and edit calls.
     */
    private String isEdit;
    private String company_id;
    /**
     * Starts as the intent's avatar URL, is cleared when a new crop arrives, and is set again by a
     * successful upload. It must be non-empty to save.
     */
    private String imgUrl;
    private String name;
    private String position;
    private String infor;


    /**
     * One request object is reused across save attempts, so fields set by an earlier attempt stay
     * on it.
     */
    FounderInfoReq basicInfoReq = new FounderInfoReq();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_founder_layout);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        userHeadHrInfo.setOnClickListener(this);
        tvComitHead.setOnClickListener(this);
        rlName.setOnClickListener(this);
        rl_position.setOnClickListener(this);
        rl_Introduction.setOnClickListener(this);
    }

    private void initView() {
        headView.setTxvTitle("创始人");
        headView.getTxvExt().setVisibility(View.VISIBLE);
        headView.getTxvExt().setOnClickListener(this);
        headView.getIbtReturn().setOnClickListener(this);
        headView.setTxvExt("保存");
        headView.getTxvExt().setTextColor(getResources().getColor(R.color.white));
        company_id = getIntent().getStringExtra("company_id");
        imgUrl = getIntent().getStringExtra("imgUrl");
        name = getIntent().getStringExtra("name");
        position = getIntent().getStringExtra("position");
        infor = getIntent().getStringExtra("infor");
        isEdit = getIntent().getStringExtra("isEdit");
        // Shows the existing avatar from the extra's URL.
        Glide.with(this)
                .load(imgUrl)
                .into(userHeadHrInfo);
        // Missing extras are shown as empty text rather than null.
        tvName.setText(TextUtils.isEmpty(name) ? "" : name);
        tv_position.setText(TextUtils.isEmpty(position) ? "" : position);
        tv_Introduction.setText(TextUtils.isEmpty(infor) ? "" : infor);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Result 200 is set for any key press, before the default handling, which finishes on
        // back.
        setResult(200);
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Finishes without setting a result here.
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.rl_name:
                // When Utils.isFastClick1() returns true the tap is dropped.
                if (Utils.isFastClick1()) {
                    return;
                }

                // tvName and request code 30 are passed on, and the edited text comes back in
                // onActivityResult under result 200.
                EditTextActivity.showEditableActivity(this, tvName, "创始人姓名", "例如：张三", 30, 10, 10);
                break;
            case R.id.user_head_c_info:
                if (Utils.isFastClick1()) {
                    return;
                }
                showDialog(this);
                break;

            case R.id.rl_position:
                // This entry has no fast-click check, and its reply uses request code 31.
                EditTextActivity.showEditableActivity(this, tv_position, "创始人职位", "例如：前端开发", 31, 10, 10);
                break;

            case R.id.rl_Introduction:
                Intent intent = new Intent(activity, EditMyAdvantageActivity.class);
                // The current introduction is passed in under mMyAdvantage, and the edited text
                // returns under the same key.
                intent.putExtra("mMyAdvantage", tv_Introduction.getText().toString());
                intent.putExtra("title", "创始人简介");
                startActivityForResult(intent, 20);
                break;
            case R.id.txv_ext:
                if (Utils.isFastClick1()) {
                    return;
                }
                saveInfo();
                break;

        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo flows report RESULT_OK, while the text editors report 200.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 112:
                    // Pick results 111 and 112 are both forwarded to cropping, which returns under
                    // code 113.
                    PhotoShot.startCutPhoto3(this, requestCode, data, 1);
                    break;
                case 113:
                    // If data is null, the imageFile from an earlier crop is checked and uploaded
                    // instead.
                    if (data != null) {
                        String imgFile = data.getStringExtra("imgFile");
                        imageFile = new File(imgFile);
                    }
                    if (imageFile != null && imageFile.exists()) {
                        if (userHeadHrInfo != null) {

                            Glide.with(this)
                                    .load(FileUtils.getFileUri(imageFile))
                                    .asBitmap()

                                    .centerCrop()
                                    .into(new BitmapImageViewTarget(userHeadHrInfo) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            // The preview is drawn as a circle cropped from the
                                            // centre of the new image.
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                                            circularBitmapDrawable.setCircular(true);
                                            userHeadHrInfo.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                        }
                        // Clearing the URL makes saveInfo refuse to send until PostFile stores the
                        // new one.
                        imgUrl = null;
                        PostFile(imageFile);

                    } else {
                        Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        } else if (resultCode == 200) {
            if (requestCode == 20) {
                String result = data.getStringExtra("mMyAdvantage");
                // An empty returned introduction keeps the previous text.
                if (!TextUtils.isEmpty(result)) {
                    tv_Introduction.setText(result);
                }
            } else if (requestCode == 30) {
                if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null)
                    tvName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
            } else if (requestCode == 31) {
                if (data.getStringExtra(EditTextActivity.EDIT_CONTENT) != null)
                    tv_position.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
            }
        }

    }

    private void saveInfo() {

        // Checks run in order, and only the first missing item is reported: name, position,
        // introduction, then avatar.
        if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
            showToast("请填写创始人姓名");
        } else if (TextUtils.isEmpty(tv_position.getText().toString().trim())) {
            showToast("请填写创始人职位");
        } else if (TextUtils.isEmpty(tv_Introduction.getText().toString().trim())) {
            showToast("请填写创始人简介");
        } else if (TextUtils.isEmpty(imgUrl)) {
            showToast("头像不能为空");

        } else {


            basicInfoReq.setImgUrl(imgUrl);
            basicInfoReq.setCompany_id(company_id);
            basicInfoReq.setUid(GlobalUtil.getUserId(activity));
            // Only the first substring that checkNickString's pattern matches is sent as the name.
            // No match at all stops the save.
            Matcher nickname = CheckTextFormatUtil.checkNickString(tvName.getText().toString());
            if (nickname.find()) {
                basicInfoReq.setName(nickname.group());
            } else {
                showToast("请勿输入特殊符号");
                return;
            }
            // The position gets the same treatment as the name, and its first match is the value
            // sent.
            Matcher nickname2 = CheckTextFormatUtil.checkNickString(tv_position.getText().toString());
            if (nickname2.find()) {
                basicInfoReq.setPosition(nickname2.group());
            } else {
                showToast("请勿输入特殊符号");
                return;
            }

            // The introduction is sent trimmed, with no pattern check.
            basicInfoReq.setInfor(tv_Introduction.getText().toString().trim());
            // Request codes 10 and 11 tell the add and edit replies apart in handlerResult.
            if (TextUtils.isEmpty(isEdit)) {
                CallNetUtil.connCollegeNet(this, basicInfoReq, "addCompantTeam", PersonUserService.class, 10, this);
            } else {
                CallNetUtil.connCollegeNet(this, basicInfoReq, "editCompantTeam", PersonUserService.class, 11, this);

            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the temporary cropped file if the activity closes before the upload deletes it.
        if (imageFile != null)
            imageFile.delete();
    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                // The server message is shown for every status, and only status 1 closes the
                // screen.
                showToast(entity.getMsg());
                if (entity.getStatus() == 1) {
                    setResult(1001);
                    finish();
                } else {
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                    }
                }
                break;
            case 11:
                showToast(entity.getMsg());
                if (entity.getStatus() == 1) {
                    setResult(1001);
                    finish();
                }

                break;
        }
    }

    public void PostFile(final File file) {
        // doInBackground only returns true. The real upload starts in onPostExecute on the main
        // thread, and the progress dialog from onPreExecute is removed when the 1024 reply
        // arrives.
        AsyncTask<String, Integer, Boolean> asyncTask = new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                showProgressDialog("头像上传中...");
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
                                removeProgressDialog();
                                if (entity.getStatus() == 1) {
                                    // The response data is serialised back to JSON and parsed as
                                    // CallBackImageEntity. Only its big-picture URL is used.
                                    String json = activity.mGson.toJson(entity.getData());
                                    String image = "";
                                    CallBackImageEntity bean = GsonUtils.parseJson(
                                            json, CallBackImageEntity.class);
                                    image = bean.getBigPic();
                                    try {
                                        if (!TextUtils.isEmpty(image)) {
                                            try {
                                                // A non-empty URL becomes the avatar to save. The
                                                // local file is then deleted, and a media scan of
                                                // its path is requested only if the delete succeeds.
                                                imgUrl = image;
                                                if (file != null && file.delete()) {
                                                    ShangChuanImage
                                                            .scanFileAsync(
                                                                    activity,
                                                                    file.getAbsolutePath());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // An empty URL ends the upload as failed.
                                            showToast("上传失败");
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // When the server reports failure, its message is shown and
                                    // the local file is deleted as well, so imgUrl stays null and
                                    // saving remains blocked.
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
        };
        asyncTask.execute();

    }
}
