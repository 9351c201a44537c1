/*
 * Collects one picture for HR authentication and submits its uploaded URL. Until the user chooses
 * a picture, a looping ViewPager cycles three sample images. The re-upload button opens a bottom
 * dialog offering gallery or camera, and each choice first creates a PermissionManager.
 * onActivityResult shows the chosen photo in place of the pager, processes it with
 * ShangChuanImage.sd and uploads it via PostFile. A successful upload stores the returned
 * big-picture URL in imageUrl. The submit button then sends that URL, encrypted with device, user
 * id and token, to authHR, and on success moves to Commit4Check.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.HRsInforService;
import app.velnezo.com.enterprise.newentity.HRsDocEntity;
import app.velnezo.com.enterprise.newrequest.HRsDocReq;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HRsDocActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These storage and camera permissions are requested before either photo source opens.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
            .permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    private ImageView img_ident_pic, img_left, img_right;
    private Button btn_commit4check, btn_re_upload;
    private ViewPager vp_image4hr;
    private TextView tv_user_name, tv_company_name;
    private HeadView head_view;
    /**
     * The sample images the pager cycles through. MyAdapter indexes this array with the position
     * modulo its length.
     */
    private int[] imageResIds = {R.drawable.zzmodel, R.drawable.zhmodel, R.drawable.mpmodel};
    /**
     * Holds the photo file resolved by PhotoShot in onActivityResult.
     */
    private File imageFile;
    /**
     * A dialog choice replaces this each time. It stays null until a choice is made, and
     * onRequestPermissionsResult forwards to it without a check.
     */
    private PermissionManager permissionManager;
    /**
     * Stays null until an upload returns a picture URL. The submit check looks at the preview
     * image and at this field.
     */
    public  String  imageUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_doc);
        initView();
        initData();
        initListener();

    }

    private void initListener() {
        btn_commit4check.setOnClickListener(this);
        btn_re_upload.setOnClickListener(this);
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp_image4hr.getCurrentItem();
                // Stepping back one page stays in range because the pager starts near the middle
                // of its Integer.MAX_VALUE pages.
                vp_image4hr.setCurrentItem(currentItem - 1);
            }
        });
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp_image4hr.getCurrentItem();
                vp_image4hr.setCurrentItem(currentItem + 1);
            }
        });
    }

    private void initData() {
    }

    private void initView() {
        head_view = (HeadView) findViewById(R.id.head_view);
        head_view.setTxvTitle(getString(R.string.hrs_doc_title));
        head_view.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HRsDocActivity.this.finish();
            }
        });
        img_ident_pic = (ImageView) findViewById(R.id.img_ident_pic);
        btn_commit4check = (Button) findViewById(R.id.btn_commit4check);
        btn_re_upload = (Button) findViewById(R.id.btn_re_upload);
        img_left = (ImageView) findViewById(R.id.img_left);
        img_right = (ImageView) findViewById(R.id.img_right);
        vp_image4hr = (ViewPager) findViewById(R.id.vp_image4hr);
        MyAdapter adapter = new MyAdapter();
        vp_image4hr.setAdapter(adapter);
        // This starts mid-range on a multiple of the image count, so the first sample shows and
        // the user can swipe either way. For example, Integer.MAX_VALUE / 2 = 1073741823, and
        // 1073741823 % 3 = 0, so the start page is 1073741823, which maps to index 0.
        int offset = Integer.MAX_VALUE / 2 % imageResIds.length;
        vp_image4hr.setCurrentItem(Integer.MAX_VALUE / 2 - offset);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_re_upload:
                showDialog(this);
                break;
            case R.id.btn_commit4check:
                // Submitting needs both a preview image and a non-empty uploaded URL. A photo that
                // is still uploading or whose upload failed leaves imageUrl empty.
                if (img_ident_pic.getDrawable() != null && !TextUtils.isEmpty(imageUrl)) {
                    updata();
                } else {
                    showToast("\u8bf7\u4e0a\u4f20\u8bc1\u660e\u56fe\u7247\uff01");
                }

                break;
        }
    }

    private void updata() {
        showProgressDialog();
        HRsDocReq hRsDocReq = new HRsDocReq();
        hRsDocReq.setDevice(GlobalUtil.getDevice(this));
        // The stored user id must be numeric text, because parseInt runs here, outside the try
        // block below.
        hRsDocReq.setUid(Integer.parseInt(GlobalUtil.getUserId(this)));
        hRsDocReq.setAuthToken(GlobalUtil
                .getToken(this));
        hRsDocReq.setCard(imageUrl);
        HRsInforService service = OkHttpInstance.getInstance().getRetrofit().create(HRsInforService.class);
        try {
            // The request is encrypted before sending, and the response data is decrypted with the
            // matching EncryAndDecip call before JSON parsing.
            Call<GetUniversal> call = service.authHR(EncryAndDecip.EncryptTransform(hRsDocReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    // Both callbacks dismiss the progress dialog first.
                    activity.removeProgressDialog();
                    try {
                        // A null body shows nothing. Decrypt or parse failures are only printed by
                        // the catch.
                        if (response.body() != null) {
                            String result = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                            HRsDocEntity hRsDocEntity = mGson.fromJson(result, HRsDocEntity.class);
                            showToast(hRsDocEntity.getMessage());
                            // The server message is always shown first, and then a second toast
                            // depending on isIsSuccess.
                            if(hRsDocEntity.isIsSuccess()){
                                Log.d("HRsInfoUpdate","HR\u8ba4\u8bc1\u4fdd\u5b58\u6210\u529f");
                                HRsDocActivity.this.showToast("HR\u8ba4\u8bc1\u4fe1\u606f\u4fdd\u5b58\u6210\u529f");
                                HRsDocActivity.this.changeActivity(Commit4Check.class);
                            }else {
                                Log.d("HRsInfoUpdate","HR\u8ba4\u8bc1\u4fdd\u5b58\u5931\u8d25");
                                HRsDocActivity.this.showToast("\u4e0a\u4f20\u5931\u8d25");
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    activity.removeProgressDialog();
                    HRsDocActivity.this.showToast("\u4e0a\u4f20\u5931\u8d25");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showDialog(final BaseActivity context) {
        LayoutInflater inflater = context.getLayoutInflater();
        final View alertDialogView = inflater.inflate(app.velnezo.com.R.layout.photo_popwindow_topbottom, null);
        final Dialog dialog = new Dialog(context, app.velnezo.com.R.style.transparentFrameWindowStyle);
        dialog.setContentView(alertDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(app.velnezo.com.R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Pushes the edited width, height and offsets to the dialog's window so they take effect.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //取消
        Button cancel_photo = (Button) alertDialogView.findViewById(app.velnezo.com.R.id.cancel_photo);
        Button map_storage = (Button) alertDialogView.findViewById(app.velnezo.com.R.id.map_storage);
        Button take_picture = (Button) alertDialogView.findViewById(app.velnezo.com.R.id.take_picture);

        cancel_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        map_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Each dialog choice builds a new PermissionManager. Once access is granted it
                // opens the gallery; a refusal does nothing.
                permissionManager = new PermissionManager(context, PERMISSIONS, new PermissionManager
                        .OnPermissionListener() {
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
            public void onClick(View view) {
                dialog.cancel();
                permissionManager = new PermissionManager(context, PERMISSIONS, new PermissionManager
                        .OnPermissionListener() {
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
        // Request codes 111 to 113 are handled alike, and PhotoShot.getPhotoFile resolves the file
        // for whichever code came back. Other codes and non-OK results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 112:
                case 113:
                    imageFile = PhotoShot.getPhotoFile(this, requestCode, data);
                    if (imageFile != null && imageFile.exists()) {
                        if (img_ident_pic != null) {
                            img_ident_pic.setImageURI(FileUtils.getFileUri(imageFile));
                            // Once a photo is chosen the pager stays hidden, and a later pick only
                            // swaps the preview.
                            vp_image4hr.setVisibility(View.GONE);
                            img_ident_pic.setVisibility(View.VISIBLE);
                        }
                        System.out.println("mBMBMB    " + imageFile.toString());
                        String path = imageFile.getAbsolutePath();
                        // The upload sends the file at the path ShangChuanImage.sd returns, not
                        // the original photo.
                        String imgPath = ShangChuanImage.sd(path, activity);
                        final File file = new File(imgPath);
                        PostFile(file);
                    } else {
                        Toast.makeText(this, "\u4e0a\u4f20\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    public void PostFile(final File file) {
        // doInBackground does no work, so the upload call starts from onPostExecute on the main
        // thread.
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
                // 1024 is the request tag handed back to handlerResult, and only that tag is
                // handled there.
                CallNetUtil.uploadFile1(activity, file, 1024, new CallNetUtil.NewHandlerResult() {

                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        String image = null;
                        switch (request) {
                            case 1024:
                                // Status 1 is the success branch: the data is re-serialized to
                                // JSON and parsed as CallBackImageEntity to read the big picture
                                // URL.
                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    CallBackImageEntity bean = GsonUtils.parseJson(data, CallBackImageEntity.class);
                                    image = bean.getBigPic();
                                } else {
                                    // On failure this shows the server message, deletes the upload
                                    // file and, after a successful delete, scans that path. The
                                    // break skips the URL handling below.
                                    showToast(entity.getMsg());
                                    if (file != null) {
                                        if (file.delete()) {
                                            ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                        }
                                    }
                                    break;
                                }

                                try {
                                    // A success with an empty URL repeats the whole upload with
                                    // the same file, with no cap on attempts. Only a non-empty URL
                                    // sets imageUrl, which unlocks submit.
                                    if (!TextUtils.isEmpty(image)) {
                                        try {
                                            imageUrl = image;
                                            if (file != null) {
                                                if (file.delete()) {
                                                    ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        PostFile(file);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });
            }
        }.execute();
    }

    /**
     * Reports Integer.MAX_VALUE pages so the three samples repeat as the user keeps swiping.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // For example, position 1073741824 gives 1073741824 % 3 = 1, which shows the second
            // sample.
            int pos = position % imageResIds.length;
            System.out.println("instantiateItem :" + position);
            ImageView iv = new ImageView(HRsDocActivity.this);
            iv.setBackgroundResource(imageResIds[pos]);
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            System.out.println("destroyItem :" + position);
            // Removes the ImageView that instantiateItem added. isViewFromObject depends on the
            // page object being that same view.
            container.removeView((View) object);
        }
    }
}
