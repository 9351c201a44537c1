/*
 * Screen for uploading the front and back images of an identity card. Tapping either image records
 * it as the destination and opens a bottom dialog. The gallery or camera choice first asks for
 * storage and camera permissions, then PhotoShot starts the picker, and the result comes back to
 * onActivityResult. There the chosen file is shown in the recorded image, passed through
 * ShangChuanImage.sd, and the returned file is uploaded by PostFile. A successful reply stores the
 * image URL in imageUrl and deletes the local file, while a failed one clears the preview, which
 * the commit button's drawable check then rejects.
 */
package app.velnezo.com.person.ui.userinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.person.ui.hefiles.BrowseDetailsActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

public class UserIdentityActivity extends BaseActivity {


    /**
     * The four bound fields are filled by ButterKnife.bind in onCreate through the generated
     * binder, and are null before that call and after unbind.
     */
    @Bind(R.id.headview)
    HeadView2         headview;
    @Bind(R.id.iv_idcard_front)
    ImageView         ivIdcardFront;
    @Bind(R.id.iv_idcard_back)
    ImageView         ivIdcardBack;
    @Bind(R.id.btn_commit4check)
    Button            btnCommit4check;
    private PermissionManager permissionManager;
    /**
     * Destination of the next picked photo. It is set by tapping a card image before the dialog
     * opens, read in onActivityResult to show the preview, and captured by PostFile so a failed
     * upload clears the right image.
     */
    private ImageView         avatarView;
    private File         imageFile;
    /**
     * The same three permissions are requested for both the gallery and the camera choice.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    private int[] imageResIds = new int[]{
            R.drawable.zzmodel,
            R.drawable.zhmodel,
            R.drawable.mpmodel

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_identity);
        // bind must run before initView, because initView dereferences headview.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headview.setTxvTitle("身份认证");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra header button opens a details page explaining the identity check, after a
        // short toast.
        headview.setIbtnExtRes(R.drawable.wallet_have_question);
        headview.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(UserIdentityActivity.this,"点击去WHY界面",Toast.LENGTH_SHORT).show();
                BrowseDetailsActivity.startActivity(UserIdentityActivity.this,"为什么要身份认证","http://www.baidu.com");
            }
        });

    }



    /**
     * The commit check relies on drawables only: an image counts as uploaded while its preview is
     * set, and a failed upload resets it to null so the check fails again.
     */
    @OnClick({R.id.btn_commit4check, R.id.iv_idcard_front, R.id.iv_idcard_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit4check:
                if (ivIdcardFront.getDrawable() == null) {
                    showToast("请上传身份证正面照！");
                } else if (ivIdcardBack.getDrawable() == null) {
                    showToast("请上传身份证背面照！");
                } else {
                    finish();
                }
                break;
            case R.id.iv_idcard_front:
                // The destination must be stored before the dialog opens, because the picked image
                // only arrives later in onActivityResult.
                this.avatarView = ivIdcardFront;
                showDialog(this);
                break;
            case R.id.iv_idcard_back:
                this.avatarView = ivIdcardBack;
                showDialog(this);
                break;
        }
    }
    @SuppressLint("InflateParams")
    @Override
    public void showDialog(final BaseActivity context) {
        View view_dialog = context.getLayoutInflater().inflate(R.layout.photo_popwindow_topbottom, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view_dialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();

        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Pushes the edited attributes back to the window so the new offset and size take effect.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button cancel_photo = (Button) view_dialog.findViewById(R.id.cancel_photo);
        Button map_storage = (Button) view_dialog.findViewById(R.id.map_storage);
        Button take_picture = (Button) view_dialog.findViewById(R.id.take_picture);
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

                // A new PermissionManager is created on each choice and kept in the field. On
                // acceptance the gallery picker starts; on refusal nothing happens and, since the
                // dialog is already cancelled, no image is picked.
                permissionManager = new PermissionManager(context,
                        PERMISSIONS, new PermissionManager.OnPermissionListener() {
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

                // Same flow as the gallery choice, but acceptance starts the camera through
                // PhotoShot.startShotPhoto.
                permissionManager = new PermissionManager(context,
                        PERMISSIONS, new PermissionManager.OnPermissionListener() {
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
     * Holds the URL from the most recent successful upload; front and back both write here, so it
     * keeps whichever finished last.
     */
    public String imageUrl;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled, so a cancelled pick leaves the current preview
        // and imageUrl untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // All three request codes go through the same path; PhotoShot.getPhotoFile
                // resolves the file from the code and the returned intent.
                case 111:
                case 112:
                case 113:

                    imageFile = PhotoShot.getPhotoFile(this, requestCode, data);
                    // When no existing file comes back, a failure toast is shown and nothing is
                    // uploaded.
                    if (imageFile != null && imageFile.exists()) {
                        if (avatarView != null) {
                            // The preview is shown before the upload finishes; PostFile clears it
                            // again if the server rejects the file.
                            avatarView.setImageURI(FileUtils.getFileUri(imageFile));

                        }
                        System.out
                                .println("mBMBMB    "+imageFile.toString() );

                        String path = imageFile.getAbsolutePath();
                        // The upload uses the path returned by ShangChuanImage.sd, not the picked
                        // file itself, and that returned file is the one deleted later.
                        String imgPath = ShangChuanImage.sd(path, activity);
                        File file = new File(imgPath);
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
    public void PostFile(final File file) {
        // Captured now because the reply arrives asynchronously: if the other card is tapped
        // meanwhile, avatarView changes, but a failure still clears the image this file was meant
        // for.
        final ImageView target = avatarView;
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
                // The upload starts in onPostExecute, on the main thread, after an empty
                // background step. 1024 is the request code handed back to handlerResult.
                CallNetUtil.uploadFile1(UserIdentityActivity.this.activity, file, 1024,
                        new CallNetUtil.NewHandlerResult() {

                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                switch (request) {
                                    // Only replies carrying the 1024 request code passed above are
                                    // acted on; others are ignored.
                                    case 1024:
                                        // Status 1 means the server accepted the file. The data
                                        // payload is serialised back to JSON with mGson and parsed
                                        // into CallBackImageEntity to read bigPic.
                                        if (entity.getStatus() == 1) {
                                            String data = UserIdentityActivity.this.activity.mGson
                                                    .toJson(entity.getData());
                                            CallBackImageEntity bean = GsonUtils.parseJson(data,
                                                    CallBackImageEntity.class);
                                            String image = bean.getBigPic();
                                            try {
                                                // A reply with an empty URL counts as a failed upload
                                                // and clears the preview.
                                                if (!TextUtils.isEmpty(image)) {
                                                    try {
                                                        imageUrl= image;
                                                        // The local file is removed once uploaded, and the
                                                        // media scan for its path runs only when the delete
                                                        // succeeded.
                                                        if (file != null && file.delete())
                                                            ShangChuanImage.scanFileAsync(
                                                                    UserIdentityActivity.this.activity,
                                                                    file.getAbsolutePath());

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                } else {
                                                    // no image URL returned, the upload failed
                                                    showToast("上传失败");
                                                    if (target != null)
                                                        target.setImageDrawable(null);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // Any status other than 1 shows the server message,
                                            // clears the preview so commit refuses, and deletes
                                            // the local file.
                                            showToast(entity.getMsg());
                                            if (target != null)
                                                target.setImageDrawable(null);
                                            if (file != null && file.delete())
                                                ShangChuanImage.scanFileAsync(
                                                        UserIdentityActivity.this.activity,
                                                        file.getAbsolutePath());
                                        }
                                        break;
                                }
                            }

                        });

            }

        }.execute();

    }

}
