/*
 * Lets the user supply a business-card image by picking or shooting a photo, crops and uploads it,
 * and returns the uploaded image URL to the calling activity. onCreate binds the views, wires the
 * listeners and fills the header with the head image, name and xinyu_tv text stored in shared
 * preferences. Tapping the card image or the again button opens a bottom dialog. Its choices first
 * ask PermissionManager for storage and camera access, then start PhotoShot. onActivityResult
 * sends the picked photo to cropping and the cropped file to PostFile, whose stored URL the
 * confirm button requires before setResult and finish.
 */
package app.velnezo.com.ui.job.company;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CircleImageView;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;

public class EnterpriseCertificationNextActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.business_card_im)
    ImageView business_card_im;
    @Bind(R.id.enterprise_next_again_btn)
    Button enterprise_next_again_btn;
    @Bind(R.id.enterprise_manager_next_title_bar)
    TitleBar enterprise_manager_next_title_bar;
    @Bind(R.id.head_im)
    CircleImageView head_im;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.xinyu_tv)
    TextView xinyu_tv;
    @Bind(R.id.xinyu_im)
    ImageView xinyu_im;
    /**
     * Holds the most recent photo-source dialog; showDialog replaces it each time, and onClick and
     * onActivityResult dismiss it when it is set.
     */
    private Dialog dialog;
    /**
     * The file from the last successful crop; PostFile deletes it once the upload answers, except
     * when the server returns an empty URL.
     */
    File head_portrait_file;
    @Bind(R.id.enterprise_manager_sure_btn)
    Button enterprise_manager_sure_btn;
    /**
     * The server URL of the uploaded card image, returned as businessUrl. It stays null until an
     * upload succeeds with a non-empty bigPic, and a later failed upload leaves an earlier URL in
     * place.
     */
    String head_portrait_file_str;
    /**
     * Kept as a field because onRequestPermissionsResult forwards the system answer to it; each
     * dialog choice replaces it with a new manager.
     */
    private PermissionManager permissionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_certification_next);
        // bind must follow setContentView so that the views exist; initView and getUserInfo then
        // use the bound fields.
        ButterKnife.bind(this);
        initView();
        getUserInfo();
    }
    public void getUserInfo(){
        // Reads the cached profile from the authToken preferences file; a missing key yields an
        // empty string, so the text views show nothing.
        SharedPreferences sharedPreferences = getSharedPreferences("authToken", MODE_PRIVATE);
        String headUrl = sharedPreferences.getString("head_url", "");
        String nickName = sharedPreferences.getString("name", "");
        String credits = sharedPreferences.getString("credits", "");
        ImageUtils.LoadNetImage(this, headUrl, head_im);
        name_tv.setText(nickName);
        xinyu_tv.setText(credits);
    }

    public void initView() {
        enterprise_manager_next_title_bar.setImmersive(true);//设置沉浸式
        enterprise_manager_next_title_bar.setTitle(getResources().getString(R.string.enterprise_certification));
        enterprise_manager_next_title_bar.setTitleSize(18f);
        enterprise_manager_next_title_bar.setTitleColor(Color.WHITE);
        enterprise_manager_next_title_bar.setLeftImageResource(R.mipmap.return_icon);
        enterprise_manager_next_title_bar.setLeftTextColor(Color.WHITE);
        enterprise_manager_next_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        business_card_im.setOnClickListener(this);
        enterprise_next_again_btn.setOnClickListener(this);
        // The again button stays disabled until a crop produces an existing file, so retaking is
        // only offered after a first image is shown.
        enterprise_next_again_btn.setEnabled(false);
        enterprise_manager_sure_btn.setOnClickListener(this);

    }

    /**
     * The gallery choice and the camera choice both pass this same set to PermissionManager.
     */
    static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    @Override
    public void onClick(View v) {
        // Any open photo dialog is closed first, whatever was clicked.
        if (dialog != null) {
            dialog.dismiss();
        }

        switch (v.getId()) {
            case R.id.business_card_im:
                showDialog();
                break;
            // Retaking goes through the same dialog as tapping the card image.
            case R.id.enterprise_next_again_btn:
                showDialog();
                break;
            case R.id.enterprise_manager_sure_btn:
                // The result is only sent once an upload has stored a non-empty URL; otherwise a
                // toast asks for a re-upload and the screen stays open.
                if((head_portrait_file_str == null) || (head_portrait_file_str.equals(""))){
                    showToast("认证材料上传失败，请重新上传");
                    break;
                }
                // The caller receives the URL under businessUrl with RESULT_OK; the back arrow
                // only calls finish, so no OK result is set on that path.
                Intent intent = new Intent();
                intent.putExtra("businessUrl",head_portrait_file_str);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //关闭选择图片的弹窗
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cancelled picks, shots or crops fall through without any action.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Codes 111 and 112 are handled the same way: the request code and the returned
                // intent go to PhotoShot.startCutPhoto.
                case 111:
                    PhotoShot.startCutPhoto(this, requestCode, data);
                    break;

                case 112:
                    PhotoShot.startCutPhoto(this, requestCode, data);
                    break;

                case 113://裁剪界面
                    // A null or missing cropped file shows the failure toast and leaves the
                    // preview, the button and the stored URL unchanged.
                    head_portrait_file = PhotoShot.getPhotoFile(this, requestCode, data);
                    if (head_portrait_file != null && head_portrait_file.exists()) {
                        // The preview shows the local file before the upload finishes, so a failed
                        // upload still leaves the new picture visible.
                        business_card_im.setImageURI(FileUtils.getFileUri(head_portrait_file));
                        enterprise_next_again_btn.setEnabled(true);
                        PostFile(head_portrait_file);
                    } else {
                        showToast("上传头像失败");
                    }
                    break;
            }
        }
    }

    private void PostFile(final File file) {
        // doInBackground returns true at once. The upload call is made from onPostExecute on the
        // main thread, and CallNetUtil delivers the answer through handlerResult.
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
                // 1024 is the request tag passed to uploadFile1 and matched in handlerResult; any
                // other tag is ignored.
                CallNetUtil.uploadFile1(activity, file, 1024, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 1024:
                                // Status 1 counts as success. The data object is serialized back
                                // to JSON with mGson and parsed as CallBackImageEntity so that
                                // bigPic can be read.
                                if (entity.getStatus() == 1) {
                                    String json = activity.mGson.toJson(entity.getData());
                                    CallBackImageEntity bean = GsonUtils.parseJson(json, CallBackImageEntity.class);
                                    String imageUrl = bean.getBigPic();
                                    try {
                                        if (!TextUtils.isEmpty(imageUrl)) {
                                            try {
                                                head_portrait_file_str = imageUrl;
                                                // The local crop is deleted only after the URL is
                                                // stored, and scanFileAsync runs only when the
                                                // delete returned true.
                                                if (file != null && file.delete()) {
                                                    ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                                }

                                            } catch (Exception r) {
                                                r.printStackTrace();
                                            }
                                        } else {
                                            // An empty URL ends the upload as failed.
                                            showToast("上传失败");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // On failure the server message is shown and the local file is
                                    // deleted as well; head_portrait_file_str keeps any earlier
                                    // value.
                                    showToast(entity.getMsg());
                                    if (file != null && file.delete()) {
                                        ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                    }
                                }

                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }.execute();

    }

    public void showDialog() {
        LayoutInflater inflater = getLayoutInflater();

        // Inflated without a parent, so the sizing comes from the layout params passed to
        // setContentView below.
        View view = inflater.inflate(R.layout.photo_popwindow_topbottom, null);//这里是一个自定义的view
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);

        // 对话框
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();//window对话框的属性

        // 出现在底部
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 宽度
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed attributes are applied before show, so the animation, the width and the
        // position take effect on first display.
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The buttons are looked up in the inflated view, which is the dialog's content.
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
                // The choice cancels the dialog and builds a new PermissionManager; onAccept
                // starts the gallery picker, and a refusal does nothing.
                permissionManager = new PermissionManager(EnterpriseCertificationNextActivity.this, PERMISSIONS, new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onAccept() {
                        PhotoShot.startLocalPhoto(EnterpriseCertificationNextActivity.this);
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
                // Same flow as the gallery choice, but onAccept starts the camera.
                permissionManager = new PermissionManager(EnterpriseCertificationNextActivity.this, PERMISSIONS, new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onAccept() {
                        PhotoShot.startShotPhoto(EnterpriseCertificationNextActivity.this);
                    }

                    @Override
                    public void refuese() {

                    }
                });

            }
        });


    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards every permission answer to the manager created by the most recent dialog
        // choice.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
