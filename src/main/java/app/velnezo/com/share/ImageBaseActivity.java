/*
 * Base activity that lets a screen pick photos from a gallery picker or the camera, optionally
 * compress them, upload each one and keep the returned URLs in getImageUrlList, which also backs
 * the grid adapter. The addPic and newAddPic variants ask for storage and camera permissions
 * through PermissionManager, then start the picker or startCamera. onActivityResult routes each
 * result by request code, either into CompressPhoto and an upload or into the
 * BGASortableNinePhotoLayout. CompressPhoto uploads through postFile1, and newCompressPhoto
 * reserves one list slot per file and uploads through PostFile. Both count successes in
 * mCurrentCount against picCurrentCount to close the shared progress dialog. initImageRecycleView
 * and setBGASortableNinePhotoLayout have to run before the paths that use adapter2 or mPhotosSnpl.
 */
package app.velnezo.com.share;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.adapter.ImageAdapter2;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.usedinterface.RecycleItemClicker;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageBaseActivity extends BaseActivity implements
        BGASortableNinePhotoLayout.Delegate {
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";

    /**
     * Request code for the single-list picker launched by addPic; its result is compressed and
     * uploaded at once.
     */
    private final static int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    /**
     * Request code for the capture intent from startCamera; its result is read back through
     * mCameraFilePath.
     */
    private final static int ACTIVITY_REQUEST_CAMERA = 200;

    /**
     * Request code for the newAddPic picker; its result goes into mPhotosSnpl and is not uploaded.
     */
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    public static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 0x01;

    /**
     * Bundle key that keeps mCameraFilePath across recreation, so a camera result can still find
     * its file if the activity was rebuilt while the camera app was in front.
     */
    private static final String INSTANCE_CAMERA_FILE_PATH = "INSTANCE_CAMERA_FILE_PATH";
    /**
     * Request code for the large-image preview; its result replaces the nine-photo layout's data.
     */
    public static final int REQUEST_CODE_PHOTO_PREVIEW = 0x02;

    /**
     * Absolute path the camera writes to. It is set in startCamera and read when
     * ACTIVITY_REQUEST_CAMERA returns.
     */
    private String mCameraFilePath;

    ///通信需要
    private Handler mHandler;                       //与外面通信

    /**
     * Created fresh for each batch in CompressPhoto or newCompressPhoto and dismissed from the
     * upload callbacks.
     */
    public ProgressDialog progressDialog;
    /**
     * Requested as one set before any picker or camera launch.
     */
    private final String[] PERMISSIONS_CAMERA = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};  //权限序列
    private BGASortableNinePhotoLayout mPhotosSnpl;
    private RecyclerView addImageRecycle;            //添加储存图片文件
    protected ImageAdapter2 adapter2;
    /**
     * Server URLs of the uploaded images, shared with adapter2 as its data. Its size is what the
     * add methods compare with maxPicCount, and newOperateFile fills it with "" placeholders that
     * PostFile overwrites.
     */
    public List<String> getImageUrlList = new ArrayList<>(9);    //需要上传的图片地址
    /**
     * Hash of each File that postFile1 uploaded successfully, in completion order. A hash's first
     * position here is used as its index into getImageUrlList.
     */
    public List<Integer> fileHashCodes = new ArrayList<>(9);    //需要上传的图片 枚举
    /**
     * Maps each newCompressPhoto file's absolute path to the slot reserved for it in
     * getImageUrlList, so PostFile can put the URL back in the right place.
     */
    public Map<String, Integer> mUrlList = new HashMap<>(9);    //需要上传的图片 枚举
    /**
     * Default cap of 9, replaceable through setMaxPicCount.
     */
    private int maxPicCount = 9;                    //最大上传数

    /**
     * Read only when the adapter is built, so a change shows after the next initImageRecycleView.
     */
    private boolean isShowDeleteIcon = true;

    /**
     * Decides whether CompressPhoto compresses each path and whether PostFile deletes the uploaded
     * file afterwards.
     */
    public boolean isCompress = false;              //是否是压缩图片
    private boolean isCrop = true;                 //是否需要裁剪

    /**
     * 当前的图片序列
     */
    private int picCurrentCount = 0;
    /**
     * Successful uploads in the current batch. When it reaches picCurrentCount, the batch size set
     * by CompressPhoto, the dialog closes and the counter goes back to 0.
     */
    private int mCurrentCount = 0;
    /**
     * When true, the newAddPic picker is capped at one image and results replace mPhotosSnpl's
     * data instead of being appended.
     */
    public boolean isSingleChoiceCb = false;

    /**
     * Set by addPic(mode, boolean). A camera shot is uploaded when true and added to mPhotosSnpl
     * when false.
     */
    private boolean isAddJournal;

    /**
     * The handler receives a message with what = 2 from endUploadBatch.
     */
    public void setMHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Needed before newAddPic and before choose, camera or preview results, which use mPhotosSnpl
     * without a null check.
     */
    public void setBGASortableNinePhotoLayout(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout) {
        mPhotosSnpl = bgaSortableNinePhotoLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Brings back a pending camera path so the capture result can be matched after recreation.
        if (savedInstanceState != null) {
            mCameraFilePath = savedInstanceState.getString(INSTANCE_CAMERA_FILE_PATH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the pending camera path so onCreate can restore it.
        outState.putString(INSTANCE_CAMERA_FILE_PATH, mCameraFilePath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Same save for the persistable-state variant of the callback.
        outState.putString(INSTANCE_CAMERA_FILE_PATH, mCameraFilePath);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * When true, the grid has a single column and uses the three-argument ImageAdapter2
     * constructor.
     */
    boolean isFootPrint = false;

    public void initImageRecycleView(RecyclerView addImageRecycle) {
        this.addImageRecycle = addImageRecycle;
        initImageRecycleView();
    }

    public void initImageRecycleView(RecyclerView addImageRecycle, boolean isFootPrint) {
        this.addImageRecycle = addImageRecycle;
        this.isFootPrint = isFootPrint;
        initImageRecycleView();
    }

    /**
     * Rebuilds the layout manager and a new adapter bound to getImageUrlList, with 1 column for
     * footprints and 4 otherwise. addImageRecycle must already be set. onActivityResult calls this
     * again after every successful result.
     */
    public void initImageRecycleView() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ImageBaseActivity.this, isFootPrint ? 1 : 4);
        manager.setOrientation(OrientationHelper.VERTICAL);
        addImageRecycle.setLayoutManager(manager);
        if (isFootPrint) {
            adapter2 = new ImageAdapter2(ImageBaseActivity.this, isShowDeleteIcon, isFootPrint);
        } else {
            adapter2 = new ImageAdapter2(ImageBaseActivity.this, isShowDeleteIcon);
        }
        adapter2.setList(getImageUrlList);
        addImageRecycle.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new RecycleItemClicker() {
            @Override
            public void Click(View v, int position) {
                Log.e("position", "" + position);
                switch (v.getId()) {
                    // Delete removes every copy of the tapped URL and every hash whose first index
                    // equals position. With fileHashCodes [a,b,c] and position 1, getfileIndex(b)
                    // is 1, so b goes and [a,c] stays aligned with the shortened URL list.
                    case R.id.img_del:
                        // An out-of-range position removes nothing, but the adapter is still
                        // refreshed.
                        if (position < getImageUrlList.size()) {
                            String remoUrl = getImageUrlList.get(position);
                            // Iterates from the end so a removal does not shift entries that have
                            // not been checked yet.
                            for (int i = getImageUrlList.size() - 1; i >= 0; i--) {
                                if (remoUrl.equals(getImageUrlList.get(i))) {
                                    getImageUrlList.remove(i);
                                }
                            }
                            for (int i = fileHashCodes.size() - 1; i >= 0; i--) {
                                if (getfileIndex(fileHashCodes.get(i)) == position) {
                                    fileHashCodes.remove(i);
                                }
                            }
                        }
                        adapter2.setList(getImageUrlList);
                        adapter2.notifyDataSetChanged();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * 新增图片
     *
     * @param mode
     */
    public void newAddPic(final int mode, final int picNum) {
        if (getImageUrlList.size() >= maxPicCount) {
            showToast("您不能再添加图片了，最多只能添加" + maxPicCount + "张图片");
        } else {
            permissionManager = new PermissionManager(activity, PERMISSIONS_CAMERA, new PermissionManager.OnPermissionListener() {
                @Override
                public void onAccept() {
                    //相册
                    if (mode == 0) {
                        //单选多选
                        if (isSingleChoiceCb) {
                            // In single-choice mode, existing thumbnails are cleared so the one
                            // new pick replaces them.
                            mPhotosSnpl.setData(null);
                            mPhotosSnpl.setMaxItemCount(1);
                        } else {
                            mPhotosSnpl.setMaxItemCount(picNum);
                        }

                        // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。
                        // 如果不传递该参数的话就没有拍照功能
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "NhhPickerPhoto");

                        if (mPhotosSnpl != null) {
                            // picNum is passed as the picker's limit. The selection returns to
                            // onActivityResult under REQUEST_CODE_CHOOSE_PHOTO.
                            startActivityForResult(BGAPhotoPickerActivity.newIntent(getApplicationContext(), takePhotoDir, picNum, null, false), REQUEST_CODE_CHOOSE_PHOTO);
                        }
                    } else {
                        //拍照
                        startCamera();
                    }
                }

                // A denied permission does nothing; no message is shown.
                @Override
                public void refuese() {

                }
            });
        }
    }

    /**
     * Stores the flag that the camera result branch reads, then delegates to addPic(mode).
     */
    public void addPic(final int mode, boolean isAddJournal) {
        this.isAddJournal = isAddJournal;
        addPic(mode);
    }

    /**
     * 新增图片
     *
     * @param mode
     */
    //=========================單獨為其他界面使用========================================
    public void addPic(final int mode) {
        if (getImageUrlList.size() >= maxPicCount) {
            showToast("您不能再添加图片了，最多只能添加" + maxPicCount + "张图片");
        } else {
            permissionManager = new PermissionManager(activity, PERMISSIONS_CAMERA, new PermissionManager.OnPermissionListener() {
                @Override
                public void onAccept() {
                    //相册
                    if (mode == 0) {
                        // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。
                        // 如果不传递该参数的话就没有拍照功能
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SingalNhhPhoto");
                        startActivityForResult(BGAPhotoPickerActivity.newIntent(getApplicationContext(), takePhotoDir, 1, null, false), ACTIVITY_REQUEST_SELECT_PHOTO);

                    } else {
                        //拍照
                        startCamera();
                    }
                }

                @Override
                public void refuese() {

                }

            });
        }
    }

    /**
     * 新增图片
     *
     * @param mode
     */
    //=========================單獨為其他界面使用========================================
    public void addPic(final int mode, final int picNum) {
        if (getImageUrlList.size() >= maxPicCount) {
            showToast("您不能再添加图片了，最多只能添加" + maxPicCount + "张图片");
        } else {
            permissionManager = new PermissionManager(activity, PERMISSIONS_CAMERA, new PermissionManager.OnPermissionListener() {
                @Override
                public void onAccept() {
                    //相册
                    if (mode == 0) {
                        // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。
                        // 如果不传递该参数的话就没有拍照功能
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SingalNhhPhoto");
                        startActivityForResult(BGAPhotoPickerActivity.newIntent(getApplicationContext(), takePhotoDir, picNum, null, false), ACTIVITY_REQUEST_SELECT_PHOTO);

                    } else {
                        //拍照
                        startCamera();
                    }
                }

                @Override
                public void refuese() {

                }
            });
        }
    }


    /**
     * The file is named from the user's phone value plus the current milliseconds with a .jpg
     * suffix, inside the public DCIM folder. The path is kept so the result branch can find the
     * image, because the capture intent writes to the EXTRA_OUTPUT target.
     */
    private void startCamera() {
        String outFileFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        File file = new File(outFileFolder, GlobalUtil.getUserPhone(this)
                + System.currentTimeMillis() + ".jpg");
        // The path is recorded before the SD card check, so it is set even when the camera is not
        // started.
        mCameraFilePath = file.getAbsolutePath();
        //判断是否挂载了SD卡
        if (!GlobalUtil.isSdcardExist()) {
            // Without a mounted SD card the method returns before creating folders or launching
            // the camera.
            activity.showToast();
            return;
        }

        // Creates the DCIM folder if it is missing so the camera app has somewhere to write.
        file.getParentFile().mkdirs();

        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, android7Uri(activity, file));
        startActivityForResult(camera, ACTIVITY_REQUEST_CAMERA);
    }


    // ==============================新增图片========================================

    /**
     * @param imgs
     */
    public void askIsCompress(final String[] imgs) {
        new CustomDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("是上传原图？")
                .setNegativeButton("否",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                dialog.dismiss();
                                isCompress = true;
                                CompressPhoto(imgs);
                            }
                        })
                .setPositiveButton("是",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                dialog.dismiss();
                                isCompress = false;
                                CompressPhoto(imgs);
                            }
                        }).create().show();

    }

    public void setMaxPicCount(int maxPicCount) {
        this.maxPicCount = maxPicCount;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null && resultCode == RESULT_OK) {

                        List<String> pathList = BGAPhotoPickerActivity.getSelectedImages(data);
                        // An empty selection starts no dialog and no upload.
                        if (pathList.size() != 0) {
                            String[] imgs = new String[pathList.size()];
                            pathList.toArray(imgs);
                            // Picker uploads are always compressed, whatever askIsCompress chose
                            // earlier.
                            isCompress = true;
                            CompressPhoto(imgs);
                        }
                    }
                }
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                if (isSingleChoiceCb) {
                    mPhotosSnpl.setData(BGAPhotoPickerActivity.getSelectedImages(data));
                } else {
                    mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
                }
            } else if (resultCode == RESULT_OK && requestCode == ACTIVITY_REQUEST_CAMERA) {
                ArrayList<String> pathList = new ArrayList<String>();
                //  直接处理拍摄的url
                if (mCameraFilePath == null) {
                    showToast("拍照异常");
                    return;
                }
                pathList.add(mCameraFilePath);
                if (isAddJournal) {
                    String[] imgs = new String[pathList.size()];
                    pathList.toArray(imgs);
                    isCompress = true;
                    CompressPhoto(imgs);
                } else {
                    if (isSingleChoiceCb) {
                        mPhotosSnpl.setData(pathList);
                    } else {
                        mPhotosSnpl.addMoreData(pathList);
                    }
                }
            } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {    //看大图
                mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
            }
            // Runs for any OK result, including request codes not matched above.
            initImageRecycleView();
        }
    }


    /**
     * 图片压缩处理 压缩文件路径
     */
    public void CompressPhoto(String[] imgs) {
        String[] Ysimgs = new String[imgs.length];
        if (isCompress) {
            for (int t = 0; t < imgs.length; t++) {
                try {
                    Ysimgs[t] = ShangChuanImage.compressImage(imgs[t], 60);
                } catch (Exception e) {
                    showToast(String.format("有异常图片\n%s", e.getMessage()));
                    return;
                }
            }
        } else {
            // Without compression the original paths are uploaded as they are.
            Ysimgs = imgs.clone();
        }

        picCurrentCount = 0;                        //统计
        picCurrentCount = Ysimgs.length;            //获取总长度

        //加载框
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getResources().getString(R.string.listview_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        for (int j = 0; j < picCurrentCount; j++) {
            operateFile(Ysimgs[j]);
        }
    }

    /**
     * 图片压缩处理 压缩文件路径
     */
    public void newCompressPhoto(String[] imgs) {
        String[] Ysimgs = new String[imgs.length];
        if (isCompress) {
            for (int t = 0; t < imgs.length; t++) {
                try {
                    Ysimgs[t] = ShangChuanImage.compressImage(imgs[t], 60);
                } catch (Exception e) {
                    showToast(String.format("有异常图片\n%s", e.getMessage()));
                    return;
                }
            }
        } else {
            Ysimgs = imgs.clone();
        }

        picCurrentCount = 0;                        //统计
        picCurrentCount = Ysimgs.length;            //获取总长度

        //加载框
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getResources().getString(R.string.listview_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        for (int j = 0; j < picCurrentCount; j++) {
            newOperateFile(Ysimgs[j], j);
        }
    }

    /**
     * 操作文件
     *
     * @param ysimg
     */
    private void newOperateFile(String ysimg, int currentIndex) {
        File file = new File(ysimg);

        try {
            //代表未压缩文件需要上传，所以正在压缩的第currentIndex个文件占了一个坑
            getImageUrlList.add(currentIndex, "");
            mUrlList.put(file.getAbsolutePath(), currentIndex);

            PostFile(file);

        } catch (Exception e) {
            // A failure is only logged, so that file is neither uploaded nor counted.
            e.printStackTrace();
        }

    }

    /**
     * 操作文件
     *
     * @param ysimg
     */
    private void operateFile(String ysimg) {
        File file = new File(ysimg);

        try {
            postFile1(file);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 上传文件
     */
    private void postFile1(final File file) {
        CallNetUtil.uploadFile1(activity, file, 0X400, new CallNetUtil.NewHandlerResult() {
            @Override
            public void handlerResult(BaseResponse entity, int request) {
                switch (request) {
                    case 0X400: {
                        if (entity.getStatus() == 1) {
                            String data = activity.mGson.toJson(entity.getData());
                            //获取json数据

                            CallBackImageEntity bean = GsonUtils.parseJson(data,
                                    CallBackImageEntity.class);
                            String imageUrl = bean.getBigPic();

                            try {
                                if (!TextUtils.isEmpty(imageUrl)) {
                                    // Counted only for replies that carry a URL.
                                    ++mCurrentCount;
                                    fileHashCodes.add(file.hashCode());

                                    // The "" grows the list so the URL can be put at the index
                                    // just found. That index is normally the new last position,
                                    // because the hash was appended a line earlier.
                                    getImageUrlList.add("");
                                    int index = getfileIndex(file.hashCode());

                                    getImageUrlList.remove(index);
                                    getImageUrlList.add(index, imageUrl);

                                    adapter2.setList(getImageUrlList);
                                    adapter2.notifyDataSetChanged();

                                    // The dialog closes only after picCurrentCount successful
                                    // replies. For a batch of 3, the third URL dismisses it and
                                    // resets the counter.
                                    if (mCurrentCount == picCurrentCount) {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                        mCurrentCount = 0;
                                    }

                                } else {
                                    showToast("上传失败");
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            showToast(entity.getMsg());
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                        break;
                    }
                }
            }
        });
    }


    /**
     * Returns the live list that the adapter and the upload callbacks change, not a copy.
     */
    public List<String> getImageUrlList() {
        return getImageUrlList;
    }

    /**
     * 上传文件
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
                CallNetUtil.uploadFile1(activity, file, 0X400, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        switch (request) {
                            case 0X400: {
                                if (entity.getStatus() == 1) {
                                    String data = activity.mGson.toJson(entity.getData());
                                    //获取json数据

                                    CallBackImageEntity bean = GsonUtils.parseJson(data,
                                            CallBackImageEntity.class);
                                    String imageUrl = bean.getBigPic();
                                    try {
                                        if (!TextUtils.isEmpty(imageUrl)) {
                                            ++mCurrentCount;
                                            int hashCode = file.hashCode();
                                            // A path missing from mUrlList makes the unboxing
                                            // throw NullPointerException. The catch below logs it,
                                            // and that slot keeps its "".
                                            int index = mUrlList.get(file.getAbsolutePath());
                                            getImageUrlList.set(index, imageUrl);


                                            Log.d("ImageBaseActivity", hashCode + "  index = " + index + "  ,imageUrl=" + imageUrl);
                                            //当所有图片上传成功时，更新界面图片
                                            if (mCurrentCount == picCurrentCount) {
                                                // Closes the dialog and signals the handler only
                                                // when the whole batch has succeeded.
                                                endUploadBatch();
                                                mCurrentCount = 0;
                                            }

                                            // A compressed upload copy is deleted, and the media scanner
                                            // is told about the path only if the delete succeeded.
                                            if (isCompress && file.delete()) {
                                                ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                            }
                                        } else {
                                            showToast("上传失败");
                                            endUploadBatch();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {

                                    showToast(entity.getMsg());
                                    // On a failed status, a compressed copy is deleted and the batch is
                                    // ended right away with the same what = 2 signal.
                                    if (isCompress && file.delete()) {
                                        ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                    }

                                    endUploadBatch();
                                }
                                break;
                            }
                        }
                    }
                });
            }

        }.execute();

    }

    /**
     * Linear scan that returns the first position holding hashCode, or -1 when it is absent.
     */
    private int getfileIndex(int hashCode) {
        int index = -1;
        for (int i = 0; i < fileHashCodes.size(); i++) {
            if (fileHashCodes.get(i) == hashCode) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Stores the flag for the next adapter build; the current adapter is not changed.
     */
    public void setShowDeleteIcon(boolean showDeleteIcon) {
        if (showDeleteIcon) {
            isShowDeleteIcon = true;
        } else {
            isShowDeleteIcon = false;
        }
    }

    /**
     * Tapping the add cell of the nine-photo layout does nothing in this class.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the image from the layout only; getImageUrlList and the uploaded URLs are left
        // as they are.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped position, with the layout's max count and the current
        // models passed for both list arguments. The result comes back under
        // REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    /** Closes the upload dialog and, when one was showing, tells mHandler that the batch ended (what = 2). */
    private void endUploadBatch() {
        // Only null is checked, so a dialog that an earlier call already dismissed still causes
        // another what = 2 message.
        if (progressDialog != null) {
            progressDialog.dismiss();
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        }
    }
}
