/*
 * Lets the user pick or shoot a business-licence photo, upload it, and pass the resulting URL
 * through a second certification screen back to the caller. Tapping the image or the again button
 * opens a bottom dialog. Its gallery and camera buttons request permissions through
 * PermissionManager, then start a PhotoShot capture. onActivityResult sends codes 111 and 112 to
 * the crop step and code 113 to the preview and PostFile, whose callback stores the uploaded URL.
 * Only with that URL set does the next button open EnterpriseCertificationNextActivity, whose
 * businessUrl is returned together with the licence URL.
 */
package app.velnezo.com.ui.job.company;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;

/**
 * 企业认证class
 */

public class EnterpriseCertificationActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.enterprise_manager_title_bar)
    TitleBar enterprise_manager_title_bar;
    @Bind(R.id.enterprise_manager_image)
    ImageView enterprise_manager_image;
    @Bind(R.id.enterprise_manager_again_btn)
    Button enterprise_manager_again_btn;
    @Bind(R.id.enterprise_manager_next_btn)
    Button enterprise_manager_next_btn;

    /**
     * Set from PhotoShot.getPhotoFile on request 113 and handed to PostFile. The upload callback
     * deletes this file afterwards, so the field may point to a file that no longer exists.
     */
    File head_portrait_file;    //保存回传的营业执照图片
    /**
     * Stays null until an upload returns a non-empty bigPic. The next button check and the
     * companyCertificateUrl result extra both read it.
     */
    String head_portrait_file_str;  //营业执照图片的url
    /**
     * Holds the latest bottom dialog built by showDialog. Each call replaces it, and
     * onActivityResult dismisses whichever one it holds.
     */
    private Dialog dialog;
    /**
     * The same three permissions are requested for both the gallery button and the camera button.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because the binder looks the views up
        // in the inflated layout. initView relies on those fields being non-null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_certification);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        enterprise_manager_title_bar.setImmersive(true);        // 是否沉浸状态栏
        enterprise_manager_title_bar.setTitle(getResources().getString(R.string.enterprise_certification));
        enterprise_manager_title_bar.setTitleSize(18);
        enterprise_manager_title_bar.setTitleColor(Color.WHITE);
        //left 图片
        enterprise_manager_title_bar.setLeftImageResource(R.mipmap.return_icon);
        // The back arrow only finishes, so the caller gets the default canceled result and no
        // URLs.
        enterprise_manager_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 事件监听
        enterprise_manager_image.setOnClickListener(this);
        enterprise_manager_again_btn.setOnClickListener(this);
        // Stays disabled until a cropped file is previewed under request 113. The image itself
        // stays clickable, so the picker can be reached either way.
        enterprise_manager_again_btn.setEnabled(false);
        enterprise_manager_next_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.enterprise_manager_image:
                //营业执照图片
                showDialog();
                break;
            case R.id.enterprise_manager_again_btn:
                //重新上传营业执照
                showDialog();
                break;
            // A finished upload is required: head_portrait_file_str is filled only by the upload
            // callback. An image that is picked but not yet uploaded, or whose upload failed,
            // still shows the error dialog.
            case R.id.enterprise_manager_next_btn:
                //跳到下一个认证界面
                if(head_portrait_file_str==null||head_portrait_file_str.equals("")){
                    DialogUtil.dialogOneButton(this,"失败","请上传营业执照");
                }else{
                    Intent intent2 = new Intent(this,EnterpriseCertificationNextActivity.class);
                    // Request code 10 is matched in onActivityResult, where the businessUrl
                    // returned by this screen is forwarded.
                    startActivityForResult(intent2,10);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its code, closes the dialog held in the field, even though its
        // own buttons usually cancelled it already.
        if(dialog != null)
            dialog.dismiss();   //关闭dialog
        // Example: the next screen returns RESULT_OK with a non-empty businessUrl, so this
        // activity returns RESULT_OK with businessUrl and companyCertificateUrl, then finishes. An
        // empty or missing businessUrl leaves it open.
        if(requestCode==10&&resultCode== Activity.RESULT_OK){
            Bundle bundle = data.getExtras();
            String businessUrl = bundle.getString("businessUrl");
            if(businessUrl!=null&&!businessUrl.equals("")){
                Intent intent = new Intent();
                intent.putExtra("businessUrl",businessUrl);
                intent.putExtra("companyCertificateUrl",head_portrait_file_str); // 营业执照
                setResult(RESULT_OK,intent);
                finish();
            }
        }

        // A result for request 10 also reaches this switch but falls to default, so only the block
        // above acts on it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Codes 111 and 112 are handled the same way: the request code and the result data
                // are passed on to PhotoShot.startCutPhoto.
                case 111:
                    PhotoShot.startCutPhoto(this, requestCode, data);
                    break;
                case 112:
                    PhotoShot.startCutPhoto(this, requestCode, data);
                    break;
                case 113:
                    //获取剪切后的图片
                    head_portrait_file = PhotoShot.getPhotoFile(this, requestCode, data);
                    // The preview, enabling the again button and the upload all happen only when
                    // the file exists. Otherwise a toast reports failure and
                    // head_portrait_file_str keeps its earlier value.
                    if (head_portrait_file != null && head_portrait_file.exists()) {
                        enterprise_manager_image.setImageURI(FileUtils.getFileUri(head_portrait_file));
                        enterprise_manager_again_btn.setEnabled(true);
                        // The preview shows at once, before the upload finishes. The next button
                        // still waits for the callback to set the URL.
                        PostFile(head_portrait_file);
                    } else {
                        Toast.makeText(EnterpriseCertificationActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /*
     * 上传图片
     */
    private void PostFile(final File file) {

        // doInBackground only returns true, so the upload itself is started from onPostExecute on
        // the main thread, with request code 1024.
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
                        // 1024 is the code passed to uploadFile1 above, and any other request
                        // value is ignored.
                        switch (request) {
                            case 1024:
                                // Status 1 counts as success. The data object is serialised again
                                // with mGson and parsed into CallBackImageEntity so that bigPic
                                // can be read.
                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    CallBackImageEntity bean=GsonUtils.parseJson(data,CallBackImageEntity.class);
                                    String imageUrl = bean.getBigPic();
                                    try {
                                        if (!TextUtils.isEmpty(imageUrl)) {
                                            try {
                                                // Storing the URL is what unlocks the next button.
                                                // The local file is then deleted, and its path goes
                                                // to ShangChuanImage.scanFileAsync only when delete
                                                // returns true.
                                                head_portrait_file_str = imageUrl;
                                                if (file != null && file.delete()) {
                                                    ShangChuanImage.scanFileAsync(activity,file.getAbsolutePath());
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
                                    // For any other status the server message is shown and the
                                    // local file is removed the same way. head_portrait_file_str
                                    // is left unchanged.
                                    showToast(entity.getMsg());

                                    if (file != null && file.delete()) {
                                        ShangChuanImage.scanFileAsync(activity,file.getAbsolutePath());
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


    /*
         * showDialog对象(从底部弹出的dialog)
         */
    public void showDialog() {
        // Inflated with a null parent; the width and height are supplied below through
        // setContentView instead.
        View layout = getLayoutInflater().inflate(
                R.layout.photo_popwindow_topbottom, null);
        // Each call builds a new Dialog and overwrites the field, so onActivityResult can reach
        // only the latest one.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // A y offset equal to the display height, with x at 0, places the full-width window at the
        // bottom of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before the button listeners are set. The three buttons are looked up
        // in layout, which is now the dialog's content.
        dialog.show();
        // 初始化控件
        final Button cancel_photo = (Button) layout
                .findViewById(R.id.cancel_photo);
        final Button map_storage = (Button) layout.findViewById(R.id.map_storage);
        final Button take_picture = (Button) layout
                .findViewById(R.id.take_picture);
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
                // The manager is kept in a field so that onRequestPermissionsResult can pass it
                // the system's answer. onAccept calls PhotoShot.startLocalPhoto, and a refusal
                // does nothing.
                permissionManager = new PermissionManager(EnterpriseCertificationActivity.this,
                        PERMISSIONS, new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onAccept() {
                        PhotoShot.startLocalPhoto(EnterpriseCertificationActivity.this);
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
                // Same permission flow as the gallery button, but onAccept calls
                // PhotoShot.startShotPhoto. The new manager replaces whatever the field held
                // before.
                permissionManager = new PermissionManager(EnterpriseCertificationActivity.this,
                        PERMISSIONS, new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onAccept() {
                        PhotoShot.startShotPhoto(EnterpriseCertificationActivity.this);
                    }

                    @Override
                    public void refuese() {
                    }
                });


            }
        });

    }

    private PermissionManager permissionManager;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system's answer to the manager built by the most recent button tap.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
