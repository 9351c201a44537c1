/*
 * Lets the user attach a business license photo and submit it to authenticate the company.
 * btnReUpload opens a bottom dialog that picks from the gallery or the camera once PERMISSIONS are
 * granted. onActivityResult takes the chosen file, previews it, passes its path through
 * ShangChuanImage.sd and hands the result to PostFile. When the upload returns a non-empty bigPic,
 * that URL is stored in imageUrl, the only state shared between upload and submit. btnCommit4check
 * refuses to submit while imageUrl is null. Otherwise authCompany sends the company id, device,
 * token and imageUrl, and on success opens Commit4Check and closes this screen.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.AuthCompanyEntity;
import app.velnezo.com.enterprise.newrequest.AuthCompanyReq;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;

public class CompanyApproveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binder, which
     * is why they are package-visible and not private.
     */
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.tv_why)
    TextView tvWhy;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.btn_re_upload)
    Button btnReUpload;
    @Bind(R.id.compant_picture)
    ImageView compantPicture;
    @Bind(R.id.btn_commit4check)
    Button btnCommit4check;
    /**
     * The file returned by the last picker or camera result. It is kept only for preview and for
     * building the upload path.
     */
    private File imageFile;
    /**
     * A new manager is created on each gallery or camera choice in the dialog, replacing the
     * previous one.
     */
    private PermissionManager permissionManager;
    /**
     * The same three permissions are requested for both the gallery and the camera path.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Stays null until an upload succeeds with a non-empty bigPic. The commit button checks this
     * null, and authCompany sends it as the license.
     */
    public String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_approve);
        // Binding must come before initview, because initview dereferences the bound views at
        // once.
        ButterKnife.bind(this);
        initview();
        initdata();
        initListener();

    }

    private void initListener() {
        tvWhy.setOnClickListener(this);
        btnCommit4check.setOnClickListener(this);
        btnReUpload.setOnClickListener(this);

    }

    private void initdata() {

    }

    private void initview() {
        // Shows the company name kept by GlobalUtil for this context.
        tvCompanyName.setText(GlobalUtil.getCompany(this));
        headView.setTxvTitle("认证企业");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyApproveActivity.this.finish();
            }
        });
        //下划线
        tvWhy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        tvWhy.getPaint().setAntiAlias(true);
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three clicks registered in initListener, which all use this activity as
        // the listener.
        switch (v.getId()) {
            case R.id.btn_re_upload:
                showDialog(CompanyApproveActivity.this);
                break;
            case R.id.btn_commit4check:
                // With no uploaded URL the method returns early. In the else branch break leaves
                // the switch, so neither path falls through into the tv_why case.
                if (imageUrl == null) {
                    showToast("请上传图片");
                    return;
                } else {
                    authCompany();
                    break;
                }
            case R.id.tv_why:
                // The underlined tv_why text opens RenZhenActivity.
                changeActivity(RenZhenActivity.class);
                break;
        }
    }

    /*
    提交营业执照接口
     */
    private void authCompany() {
        // The request takes company id, device and token from GlobalUtil's stored session values,
        // plus the license URL from the last successful upload.
        AuthCompanyReq authCompanyReq = new AuthCompanyReq();
        authCompanyReq.setCompanyId(GlobalUtil.getCompanyId(activity));
        authCompanyReq.setDevice(GlobalUtil.getDevice(activity));
        authCompanyReq.setAuthToken(GlobalUtil.getToken(activity));
        authCompanyReq.setLicense(imageUrl);
        // 10 is the request code handed back to the callback, whose entity is cast to
        // AuthCompanyEntity.
        CallNetUtil.connNet(activity, null, authCompanyReq, "authCompany", CompanyService.class, AuthCompanyEntity.class, 10, new CallNetUtil.HandlerResult() {
            @Override
            public <E> void handlerResult(E entity, int request) {
                AuthCompanyEntity authCompanyEnt = (AuthCompanyEntity) entity;
                // On success Commit4Check opens and this activity finishes. No status extra is
                // added here.
                if (authCompanyEnt.getIsSuccess()) {
                    changeActivity(Commit4Check.class);
                    finish();
                }
                // Runs whether or not the call succeeded, so the server message shows in both
                // cases.
                showToast(authCompanyEnt.getMessage());
            }
        });
    }


    /**
     * Builds a full-width photo-source dialog from photo_popwindow_topbottom, with cancel, gallery
     * and camera buttons.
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
        // y is set to the full display height so the window sits at the bottom edge of the screen.
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The buttons are looked up in the inflated view, so wiring them after show() still works.
        Button cancel_photo = (Button) view.findViewById(R.id.cancel_photo);
        Button map_storage = (Button) view.findViewById(R.id.map_storage);
        final Button take_picture = (Button) view.findViewById(R.id.take_picture);
        // Cancel only dismisses the dialog and leaves imageUrl and the preview unchanged.
        cancel_photo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.cancel();
                                            }
                                        }

        );
        map_storage.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               dialog.cancel();
                                               // The dialog is cancelled first. PermissionManager
                                               // then asks for PERMISSIONS, and starts the gallery
                                               // picker only in onAccept. Refusal does nothing.
                                               permissionManager = new PermissionManager(
                                                       context, PERMISSIONS, new PermissionManager.OnPermissionListener() {
                                                   @Override
                                                   public void onAccept() {
                                                       PhotoShot.startLocalPhoto(context);
                                                   }

                                                   @Override
                                                   public void refuese() {
                                                       //用户拒绝是的操作
                                                   }
                                               });
                                           }
                                       }

        );
        take_picture.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.cancel();
                                                // Same flow as the gallery button, except that
                                                // acceptance starts PhotoShot's camera capture.
                                                permissionManager = new PermissionManager(
                                                        context, PERMISSIONS, new PermissionManager.OnPermissionListener() {
                                                    @Override
                                                    public void onAccept() {
                                                        PhotoShot.startShotPhoto(context);
                                                    }

                                                    @Override
                                                    public void refuese() {
                                                        //用户拒绝是的操作
                                                    }
                                                });
                                            }
                                        }

        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, for example the user backing out of the picker, is
        // ignored and the previous image is kept.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 111:
            case 112:
            case 113:
                // All three request codes share one path. The code is passed on so
                // PhotoShot.getPhotoFile can resolve the file for that source.
                imageFile = PhotoShot.getPhotoFile(this, requestCode, data);
                // A missing or non-existent file shows the failure toast and starts no upload.
                if (imageFile == null || !imageFile.exists()) {
                    Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The preview uses the original file, while the upload below uses the path
                // returned by ShangChuanImage.sd.
                if (compantPicture != null) {
                    compantPicture.setImageURI(FileUtils.getFileUri(imageFile));
                }
                System.out.println("mBMBMB    " + imageFile.toString());

                String path = imageFile.getAbsolutePath();
                String imgPath = ShangChuanImage.sd(path, activity);

                File file = new File(imgPath);

                // Uploading is asynchronous, so imageUrl is only set later, inside PostFile's
                // callback.
                PostFile(file);
                break;
        }
    }

    /**
     * doInBackground does no work, so the upload itself is started from onPostExecute through
     * CallNetUtil.uploadFile1 with request code 1024. The callback updates imageUrl or shows the
     * server message.
     */
    public void PostFile(File file) {
        // A final copy so the anonymous task and callback can refer to the file.
        final File f = file;
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute()
            // 方法1：onProExecute（）
            // 作用：执行 线程任务前的操作
            {

            }

            @Override
            protected Boolean doInBackground(String... arg0)
            // 方法2：doInBackground（）
            // 作用：接收输入参数、执行任务中的耗时操作、返回 线程任务执行的结果
            {

                // Returns immediately, which makes onPostExecute run right after execute().
                return true;
                // 执行完毕后，则通知UI主线程 调用onPostExecute（）方法 & 传递返回参数

            }

            @Override
            protected void onPostExecute(Boolean result)
            // 方法3：onPostExecute（）
            // 作用：接收线程任务执行结果、将执行结果显示到UI组件

            {
                // 1024 is the request code that the switch below matches. Other codes are ignored.
                CallNetUtil.uploadFile1(activity, f, 1024, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 1024:
                                // Status 1 means success. The data object is turned back into JSON
                                // with activity.mGson and parsed as CallBackImageEntity to read
                                // bigPic.
                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    CallBackImageEntity bean = GsonUtils.parseJson(data, CallBackImageEntity.class);
                                    String image = bean.getBigPic();
                                    try {
                                        // A non-empty bigPic becomes imageUrl. An empty one calls
                                        // PostFile again with the same file, which repeats the
                                        // whole upload.
                                        if (!TextUtils.isEmpty(image)) {
                                            try {
                                                imageUrl = image;
                                                // The uploaded file is deleted, and
                                                // ShangChuanImage.scanFileAsync is called with its
                                                // path only when the delete succeeded.
                                                if (f != null && f.delete()) {
                                                    ShangChuanImage.scanFileAsync(activity, f.getAbsolutePath());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                return;
                                            }
                                        } else {
                                            PostFile(f);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // On failure the server message is shown and the file is
                                    // deleted. imageUrl keeps any earlier value, so an older
                                    // upload can still be submitted.
                                    showToast(entity.getMsg());
                                    if (f != null && f.delete()) {
                                        ShangChuanImage.scanFileAsync(activity, f.getAbsolutePath());
                                    }
                                }
                                break;
                        }
                    }
                });
            }
        }.execute();

    }
}
