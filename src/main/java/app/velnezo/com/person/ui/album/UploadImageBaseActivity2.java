/*
 * Lets a user pick photos with runtime permission checks, optionally compress them, upload each
 * file, and collect the returned URLs in their original order. newAddPic and newAddPic1 enforce
 * the count cap and permissions and open the photo picker. onActivityResult merges the picks into
 * getImageUrlList, or into the nine-photo grid mPhotosSnpl. CompressPhoto, newCompressPhoto and
 * compressFiles hand each path to operateFile, which reserves an ordered slot before upload1New
 * fills it from the server reply. progressDialog, the batch counters and the mTimerhadler tick
 * loop are shared across a batch. When every image is stored, mHandler receives what = 2, so
 * setMHandler should be called before any upload starts.
 */
package app.velnezo.com.person.ui.album;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.adapter.ImageAdapter2;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.ImageMultiEntity;
import app.velnezo.com.newui.FootPrintPublishActivity;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.ui.PermissionsActivity;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.OkhttpStringCallback;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 发表足迹上传图片
* */
public class UploadImageBaseActivity2 extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    /**
     * The nine-photo grid supplied through setBGASortableNinePhotoLayout. It is dereferenced by
     * newAddPic mode 0, clickAddPhoto, the picker and preview results and the delegate callbacks,
     * so it must be set before any of them runs.
     */
    private BGASortableNinePhotoLayout mPhotosSnpl;
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";
    /**
     * Bundle key under which mCameraFilePath survives activity recreation.
     */
    private static final String INSTANCE_CAMERA_FILE_PATH = "INSTANCE_CAMERA_FILE_PATH";
    /**
     * Request code for the preview screen opened from a grid item; its result replaces the grid
     * data.
     */
    public static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    private static final int ACTIVITY_REQUEST_CAMERA = 200;
    // 相册权限
    public static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    /**
     * All three permissions are requested together through PermissionManager before the picker is
     * opened.
     */
    private final String PERMISSIONS_CAMERA[] = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private String mCameraFilePath;
    /**
     * Cap on the number of images, defaulting to 9. newAddPic, newAddPic1 and clickAddPhoto each
     * compare against it, though with different thresholds.
     */
    private int maxPicCount = 9;
    /**
     * The list the grid adapter displays and picker results extend. In the newAddPic1 flow it ends
     * with a "-1" marker entry.
     */
    public List<String> getImageUrlList = new ArrayList<>(9);
    /**
     * Per-batch result slots: one entry per image at its batch index, first "" and then the
     * uploaded URL. It is cleared on a code 500 reply or a parse failure.
     */
    public List<String> tempImageUrlList = new ArrayList<>(9);
    /**
     * Files collected by compress2Files. Entries are only appended, never cleared here, so
     * successive batches accumulate.
     */
    public ArrayList<File> getFileList = new ArrayList<>();
    /**
     * Only read by the delete handler through getfileIndex.
     */
    public List<Integer> fileHashCodes = new ArrayList<>(9);
    /**
     * Maps a file's absolute path to its batch index so an upload reply can find its slot. Two
     * images with the same path share one entry, and the later index wins.
     */
    public Map<String, Integer> mUrlList = new HashMap<>(9);

    protected ImageAdapter2 adapter2;
    private RecyclerView addImageRecycle;

    /**
     * Read only when initImageRecycleView builds the adapter, so setShowDeleteIcon must come first
     * to have any effect.
     */
    private boolean isShowDeleteIcon = true;
    /**
     * When true, images are compressed before upload and the compressed copies are deleted after
     * upload. askIsCompress sets it.
     */
    public boolean isCompress = false;
    private boolean isCrop = true;
    /**
     * Number of images in the current batch. The batch is complete when mCurrentCount reaches this
     * value.
     */
    public int picCurrentCount = 0;
    /**
     * Count of code-0 upload replies in the current batch. It returns to 0 on completion, on a
     * code 500 reply and on a parse failure.
     */
    private int mCurrentCount = 0;
    public ProgressDialog progressDialog;
    /**
     * Receives what = 2 when a batch finishes or ends early. upload1New and endUploadBatch skip it
     * when null, but compress2Files uses it unchecked.
     */
    private Handler mHandler;
    public void setMHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public void setBGASortableNinePhotoLayout(BGASortableNinePhotoLayout snpl) {
        this.mPhotosSnpl = snpl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path so a camera result delivered after recreation can still find
        // the photo.
        if (savedInstanceState != null) {
            mCameraFilePath = savedInstanceState.getString(INSTANCE_CAMERA_FILE_PATH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putString(INSTANCE_CAMERA_FILE_PATH, mCameraFilePath);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Stores the recycler and then builds its grid and adapter.
     */
    public void initImageRecycleView(RecyclerView addImageRecycle) {
        this.addImageRecycle = addImageRecycle;
        initImageRecycleView();
    }

    /**
     * Unlike setMaxPicCount, this replaces three lists with new empty ones. Any adapter bound
     * earlier keeps the old list instance, so call it before initImageRecycleView.
     * tempImageUrlList is not replaced.
     */
    public void setMaxCount(int maxCount) {
        this.maxPicCount = maxCount;
        getImageUrlList = new ArrayList<>(maxPicCount);
        fileHashCodes = new ArrayList<>(maxPicCount);
        mUrlList = new HashMap<>(maxPicCount);
    }

    public void initImageRecycleView() {
        // Four columns laid out vertically.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);
        addImageRecycle.setLayoutManager(gridLayoutManager);
        adapter2 = new ImageAdapter2(this, isShowDeleteIcon);
        // The adapter holds this same list instance, so later edits show up after
        // notifyDataSetChanged.
        adapter2.setList(getImageUrlList);
        addImageRecycle.setAdapter(adapter2);

        // Only taps on the delete icon are handled. Other view ids fall through and do nothing.
        adapter2.setOnItemClickListener((view, postion) -> {
            Log.e("position", "" + postion);

            switch (view.getId()) {
                case R.id.img_del:
                    // Removes every entry equal to the tapped URL, iterating backwards so removals
                    // don't shift indices still to be visited. Example: [a, b, a] with position 0
                    // removes index 2 and then 0, leaving [b].
                    if (postion < getImageUrlList.size()) {
                        String remoUrl = getImageUrlList.get(postion);
                        for (int i = getImageUrlList.size() - 1; i >= 0; i--) {
                            if (remoUrl.equals(getImageUrlList.get(i))) {
                                getImageUrlList.remove(i);
                            }
                        }

                        // Drops each stored hash whose first occurrence in fileHashCodes, as found
                        // by getfileIndex, sits at the tapped position.
                        for (int i = fileHashCodes.size() - 1; i >= 0; i--) {
                            if (getfileIndex(fileHashCodes.get(i)) == postion) {
                                fileHashCodes.remove(i);
                            }
                        }
                    }
                    // Rebinds the list and redraws, even when the position was out of range and
                    // nothing was removed.
                    adapter2.setList(getImageUrlList);
                    adapter2.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * Request code for the grid picker opened by newAddPic.
     */
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    /**
     * Request code for the list picker opened by newAddPic1. Its result goes to getImageUrlList
     * rather than the grid.
     */
    public final int REQUEST_CODE_CHOOSE_PHOTO_1 = 101;
    /**
     * Single-choice mode: the picker allows one image, the grid is cleared and limited to one, and
     * results replace rather than append.
     */
    public boolean isSingleChoiceCb = false;

    /**
     * Refuses once getImageUrlList holds maxPicCount entries. Otherwise storage is checked first
     * and then camera; when PermissionsActivity.checkSelfPermission returns true for one, control
     * goes to jumpPermissionAction and stops there. Only when neither fires does PermissionManager
     * handle all three permissions and run onAccept.
     */
    public void newAddPic(int mode, int picNum) {
        if (getImageUrlList.size() >= maxPicCount) {
            showToast("您不能再添加图片了，最多只能添加" + maxPicCount + "张图片");
        } else {
            if (PermissionsActivity.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionsActivity.jumpPermissionAction(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (PermissionsActivity.checkSelfPermission(activity, Manifest.permission.CAMERA)) {
                PermissionsActivity.jumpPermissionAction(activity, Manifest.permission.CAMERA);

            } else {
                permissionManager = new PermissionManager(activity, PERMISSIONS_CAMERA, new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onAccept() {
                        // Only mode 0 opens a picker. Any other mode does nothing after permission
                        // is granted.
                        switch (mode) {
                            case 0:
                                if (isSingleChoiceCb) {
                                    mPhotosSnpl.setData(null);
                                    mPhotosSnpl.setMaxItemCount(1);
                                } else {
                                    mPhotosSnpl.setMaxItemCount(picNum);
                                }

                                // Photos taken inside the picker are saved in this directory on
                                // external storage.
                                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "NhhPickerPhoto");
                                if (mPhotosSnpl != null) {
                                    // The picker limit is 1 in single-choice mode, otherwise
                                    // picNum. For example, clickAddPhoto with a cap of 9 and 3
                                    // images already chosen passes 6.
                                    startActivityForResult(BGAPhotoPickerActivity.newIntent(getApplicationContext(), takePhotoDir, isSingleChoiceCb ? 1 : picNum, null, false), REQUEST_CODE_CHOOSE_PHOTO);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void refuese() {

                    }
                });
            }
        }
    }

    /**
     * The threshold is maxPicCount + 1 because this flow keeps a trailing "-1" entry in the list.
     * With a cap of 9, nine photos plus the marker make size 10 and are refused, while eight
     * photos plus the marker are allowed.
     */
    public void newAddPic1(int mode, int picNum) {
        if (getImageUrlList.size() >= maxPicCount + 1) {
            showToast("您不能再添加图片了，最多只能添加" + maxPicCount + "张图片");
        } else {
            if (PermissionsActivity.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionsActivity.jumpPermissionAction(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (PermissionsActivity.checkSelfPermission(activity, Manifest.permission.CAMERA)) {
                PermissionsActivity.jumpPermissionAction(activity, Manifest.permission.CAMERA);

            } else {
                permissionManager = new PermissionManager(activity, PERMISSIONS_CAMERA, new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onAccept() {
                        switch (mode) {
                            case 0:
                                // Uses a separate photo directory and never touches mPhotosSnpl.
                                // The result returns under REQUEST_CODE_CHOOSE_PHOTO_1.
                                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "NhhPickerPhoto1");
                                startActivityForResult(BGAPhotoPickerActivity.newIntent(getApplicationContext(), takePhotoDir, picNum, null, false), REQUEST_CODE_CHOOSE_PHOTO_1);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void refuese() {

                    }
                });
            }
        }
    }

    /**
     * The dialog asks whether to upload the originals. "否" sets isCompress to true and "是" sets it
     * to false. Both then dismiss the dialog and run CompressPhoto on the same paths.
     */
    public void askIsCompress(final String[] imgs) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("是上传原图？");
        builder.setNegativeButton("否", (dialog, which) -> {
            dialog.dismiss();
            isCompress = true;
            CompressPhoto(imgs);
        });
        builder.setPositiveButton("是", (dialog, which) -> {
            dialog.dismiss();
            isCompress = false;
            CompressPhoto(imgs);
        });
        builder.create().show();
    }

    /**
     * Changes only the cap; the current lists and the adapter binding stay as they are.
     */
    public void setMaxPicCount(int maxPicCount) {
        this.maxPicCount = maxPicCount;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK, so a cancelled preview leaves the grid unchanged.
        if (resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO_1) {
                List<String> choosedphotoList = BGAPhotoPickerActivity.getSelectedImages(data);
                if (activity instanceof FootPrintPublishActivity) {
                    FootPrintPublishActivity fActivity = (FootPrintPublishActivity) activity;
                    if (fActivity.photoAdapter != null && choosedphotoList != null) {
                        // Strips the "-1" marker before appending the new picks so the marker ends
                        // up after them. Example: [a, -1] plus picks [b, c] becomes [a, b, c, -1],
                        // and then the activity's photoAdapter is refreshed.
                        int length = getImageUrlList.size();
                        for (int i = 0; i < length; i++) {
                            String s = getImageUrlList.get(i);
                            if (s.equals("-1")) {
                                getImageUrlList.remove(i);
                            }
                        }
                        getImageUrlList.addAll(choosedphotoList);
                        getImageUrlList.add("-1");
                        fActivity.photoAdapter.setList();
                    }
                } else if (activity instanceof RepeatUploadPhotosActivity) {
                    RepeatUploadPhotosActivity fActivity = (RepeatUploadPhotosActivity) activity;
                    if (fActivity.photoAdapter != null && choosedphotoList != null) {
                        int length = getImageUrlList.size();
                        for (int i = 0; i < length; i++) {
                            String s = getImageUrlList.get(i);
                            if (s.equals("-1")) {
                                getImageUrlList.remove(i);
                            }
                        }
                        getImageUrlList.addAll(choosedphotoList);
                        getImageUrlList.add("-1");
                        fActivity.photoAdapter.setList();
                    }
                }
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                // Single-choice replaces the grid contents; otherwise the picks are appended after
                // the existing ones.
                if (isSingleChoiceCb) {
                    mPhotosSnpl.setData(BGAPhotoPickerActivity.getSelectedImages(data));
                } else {
                    mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
                }
            } else if (resultCode == RESULT_OK && requestCode == ACTIVITY_REQUEST_CAMERA) {
                // Uses the path held in mCameraFilePath. When none is held, only a toast is shown.
                ArrayList<String> photoList = new ArrayList<String>();
                if (mCameraFilePath == null) {
                    showToast("拍照异常");
                } else {
                    photoList.add(mCameraFilePath);
                    if (isSingleChoiceCb) {
                        mPhotosSnpl.setData(photoList);
                    } else {
                        mPhotosSnpl.addMoreData(photoList);
                    }
                }
            } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
                // The grid takes whatever list the preview returns as its new contents.
                mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
            }
        }
    }

    /**
     * Frame counter for the compressing text. It is reset when a batch completes or fails.
     */
    private int compressIndex = 0;

    /**
     * Compresses synchronously on the calling thread, passing 60 to compressImage. The first
     * failure shows a toast and returns before any dialog or upload, so no image of the batch is
     * sent. Otherwise each path goes to operateFile with its index.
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
            Ysimgs = imgs.clone();
        }
        // The target that mCurrentCount must reach in upload1New for the batch to count as
        // complete.
        picCurrentCount = 0;
        picCurrentCount = Ysimgs.length;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getResources().getString(R.string.listview_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        for (int j = 0; j < picCurrentCount; j++) {
            operateFile(Ysimgs[j], j);
        }
    }

    //动态文字显示开启记录
    private int uploadIndex = 0;

    private static final String[] compress = new String[]{"正在压缩...", "正在压缩.", "正在压缩.."};
    private static final String[] upload = new String[]{"正在上传...", "正在上传.", "正在上传.."};

    /**
     * Shows a horizontal progress dialog whose maximum is the image count and starts the text
     * animation. It then compresses in the background, and compressFiles uploads the results.
     */
    public void newCompressPhoto(String[] imgs) {
        picCurrentCount = 0;
        picCurrentCount = imgs.length;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("上传照片");
        progressDialog.setMessage(compress[0]);
        progressDialog.setCancelable(false);
        progressDialog.setMax(picCurrentCount);
        progressDialog.setProgress(0);
        progressDialog.show();
        // The first tick runs at once; mTimerhadler then reposts it every 800 ms.
        mTimerhadler.sendEmptyMessage(COMPRESS_MESSAGE);
        compressFiles(imgs);
    }

    /**
     * Same dialog as newCompressPhoto, but compress2Files only collects the resulting Files into
     * getFileList and signals mHandler, without uploading anything.
     */
    public void newCompressPhoto2File(String[] imgs) {
        picCurrentCount = 0;
        picCurrentCount = imgs.length;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("上传照片");
        progressDialog.setMessage(compress[0]);
        progressDialog.setCancelable(false);
        progressDialog.setMax(picCurrentCount);
        progressDialog.setProgress(0);
        progressDialog.show();
        mTimerhadler.sendEmptyMessage(COMPRESS_MESSAGE);
        compress2Files(imgs);
    }

    /**
     * Cycles three text frames every 800 ms. With index 0, 1, 2, 3 the dialog shows "...", ".",
     * "..", "...". A tick reposts itself only while progressDialog is non-null and showing.
     */
    private Handler mTimerhadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COMPRESS_MESSAGE:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.setMessage(compress[compressIndex % 3]);
                        compressIndex++;
                        mTimerhadler.sendEmptyMessageDelayed(COMPRESS_MESSAGE, 800);
                    }
                    break;
                case UPLOAD_MESSAGE:
                    // Switching to the upload frames removes pending compress ticks so only one
                    // loop keeps reposting.
                    if (null != mTimerhadler && mTimerhadler.hasMessages(COMPRESS_MESSAGE)) {
                        mTimerhadler.removeMessages(COMPRESS_MESSAGE);
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.setMessage(upload[uploadIndex % 3]);
                        uploadIndex++;
                        mTimerhadler.sendEmptyMessageDelayed(UPLOAD_MESSAGE, 800);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Reserves the image's slot before the asynchronous upload, because the reply only carries the
     * File. add inserts rather than overwrites, so currentIndex must not exceed the current size.
     * Calling with 0, 1, 2 on an empty list yields three "" slots. Exceptions are printed and
     * swallowed, and no upload is started for that image.
     */
    private void operateFile(String ysimg, int currentIndex) {
        File file = new File(ysimg);
        try {
            tempImageUrlList.add(currentIndex, "");
            mUrlList.put(file.getAbsolutePath(), currentIndex);
            PostFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<String> getImageUrlList() {
        return getImageUrlList;
    }

    /**
     * Message codes that select the compress or upload frames in mTimerhadler.
     */
    private static final int COMPRESS_MESSAGE = 1001;
    private static final int UPLOAD_MESSAGE = 1002;


    /**
     * Runs the compression in the background, passing 80, and advances the progress bar per image.
     * A failure dismisses the dialog, shows a toast and returns null, so onPostExecute skips all
     * work.
     */
    public void compress2Files(String[] paras) {
        new AsyncTask<String[], Integer, String[]>() {
            @Override
            protected String[] doInBackground(String[]... params) {
                String[] imgs = params[0];
                String[] Ysimgs = new String[imgs.length];
                if (isCompress) {
                    for (int t = 0; t < imgs.length; t++) {
                        try {
                            Ysimgs[t] = ShangChuanImage.compressImage(imgs[t], 80);
                            progressDialog.setProgress(t + 1);
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            showToast(String.format("有异常图片\n%s", e.getMessage()));
                            return null;
                        }
                    }
                } else {
                    Ysimgs = imgs.clone();
                }
                return Ysimgs;
            }

            @Override
            protected void onPostExecute(String[] Ysimgs) {
                super.onPostExecute(Ysimgs);
                // A null result means compression failed and was already reported.
                if (Ysimgs != null) {
                    picCurrentCount = 0;
                    picCurrentCount = Ysimgs.length;
                    progressDialog.setMax(picCurrentCount);
                    progressDialog.setMessage(upload[0]);
                    mTimerhadler.sendEmptyMessage(UPLOAD_MESSAGE);
                    // Wraps each path as a File and appends it to getFileList. After the last one,
                    // it sends what = 2 and dismisses the dialog. An empty array sends nothing and
                    // leaves the dialog showing.
                    for (int j = 0; j < picCurrentCount; j++) {
                        File file = new File(Ysimgs[j]);
                        getFileList.add(file);
                        if (j == picCurrentCount - 1) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 2;
                            mHandler.sendMessage(msg);
                            progressDialog.dismiss();
                        }
                    }
                }
            }
        }.execute(paras);
    }

    /**
     * Same background compression as compress2Files. Afterwards each resulting path is uploaded
     * through operateFile with its index, which keeps the server replies in the original order.
     */
    public void compressFiles(String[] paras) {
        new AsyncTask<String[], Integer, String[]>() {
            @Override
            protected String[] doInBackground(String[]... params) {
                String[] imgs = params[0];
                String[] Ysimgs = new String[imgs.length];
                if (isCompress) {
                    for (int t = 0; t < imgs.length; t++) {
                        try {
                            Ysimgs[t] = ShangChuanImage.compressImage(imgs[t], 80);
                            progressDialog.setProgress(t + 1);
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            showToast(String.format("有异常图片\n%s", e.getMessage()));
                            return null;
                        }
                    }
                } else {
                    Ysimgs = imgs.clone();
                }
                return Ysimgs;
            }

            @Override
            protected void onPostExecute(String[] Ysimgs) {
                super.onPostExecute(Ysimgs);
                if (Ysimgs != null) {
                    picCurrentCount = 0;
                    picCurrentCount = Ysimgs.length;
                    progressDialog.setMax(picCurrentCount);
                    progressDialog.setMessage(upload[0]);
                    mTimerhadler.sendEmptyMessage(UPLOAD_MESSAGE);
                    for (int j = 0; j < picCurrentCount; j++) {
                        operateFile(Ysimgs[j], j);
                    }
                }
            }
        }.execute(paras);
    }

    /**
     * The background step does no work. onPostExecute runs on the main thread, so upload1New is
     * always started from the main thread.
     */
    public void PostFile(File file) {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                upload1New(file);
            }
        }.execute();
    }

    /**
     * Sends the file with request code 1024 and parses the reply as JSON. Code 0 fills the file's
     * slot, code 500 resets the whole batch, and any other code shows the message, deletes a
     * compressed copy and ends the batch. "url" is read before the code is checked, so a reply
     * lacking it lands in the JSONException branch whatever its code.
     */
    private void upload1New(File file) {
        CallNetUtil.newUploadFile(activity, file, 1024, (object, request) -> {
            try {
                if (request == 1024) {
                    JSONObject object1 = new JSONObject(object.toString());
                    int code = object1.getInt("code");
                    String imageUrl = object1.getString("url");
                    if (code == 0) {
                        // Counts every code-0 response, including one with an empty URL, which
                        // ends the batch as failed.
                        mCurrentCount++;
                        try {
                            if (TextUtils.isEmpty(imageUrl)) {
                                showToast("上传失败");
                                endUploadBatch();
                            } else {
                                final int hashCode = file.hashCode();
                                // The batch index that operateFile recorded for this path. If no
                                // entry exists, unboxing throws and the catch below swallows it.
                                int index = mUrlList.get(file.getAbsolutePath());
                                tempImageUrlList.set(index, imageUrl);
                                if (progressDialog != null) {
                                    progressDialog.setProgress(mCurrentCount);
                                }
                                Log.d("ImageBaseActivity", hashCode + "  index = " + index + "  ,imageUrl=" + imageUrl);


                                // The batch is complete. Example: with three images, the third
                                // code-0 reply raises mCurrentCount to 3, which equals
                                // picCurrentCount.
                                if (mCurrentCount == picCurrentCount) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                        if (mTimerhadler != null) {
                                            mTimerhadler.removeMessages(UPLOAD_MESSAGE);
                                        }
                                        compressIndex = 0;
                                        uploadIndex = 0;
                                        if (mHandler != null) {
                                            Message msg = mHandler.obtainMessage();
                                            msg.what = 2;
                                            mHandler.sendMessage(msg);
                                        }
                                    }
                                    // Reset outside the dialog check so the next batch counts from
                                    // zero even without a dialog.
                                    mCurrentCount = 0;
                                }
                                //是否删除压缩的文件
                                if (isCompress && file.delete()) {
                                    ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (code == 500) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            activity.showToast(object1.getString("msg"));
                            mCurrentCount = 0;
                            compressIndex = 0;
                            uploadIndex = 0;
                            mUrlList.clear();
                            tempImageUrlList.clear();
                        }
                    } else {
                        showToast(object1.getString("msg"));
                        if (isCompress && file.delete()) {
                            ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                        }
                        endUploadBatch();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    activity.showToast("图片上传失败，检测到图片不存在");
                    mCurrentCount = 0;
                    compressIndex = 0;
                    uploadIndex = 0;
                    mUrlList.clear();
                    tempImageUrlList.clear();
                }
            }
        });
    }

    /**
     * Uses uploadFile1 and treats status 1 as success, taking the URL from getBigPic. Unlike
     * upload1New, it writes straight into getImageUrlList at the batch index and deletes the file
     * whatever isCompress is.
     */
    private void upload1old(File file) {
        CallNetUtil.uploadFile1(activity, file, 1024, (message, request) -> {
            switch (request) {
                case 1024:
                    if (message.getStatus() == 1) {
                        String s = activity.mGson.toJson(message.getData());
                        CallBackImageEntity bean = GsonUtils.parseJson(s, CallBackImageEntity.class);
                        String imageUrl = bean.getBigPic();
                        mCurrentCount++;
                        try {
                            if (TextUtils.isEmpty(imageUrl)) {
                                showToast("上传失败");
                                endUploadBatch();
                            } else {
                                final int hashCode = file.hashCode();
                                int index = mUrlList.get(file.getAbsolutePath());
                                // Needs getImageUrlList to already hold an entry at this index. A
                                // failure here is caught and printed below.
                                getImageUrlList.set(index, imageUrl);
                                if (progressDialog != null) {
                                    progressDialog.setProgress(mCurrentCount);
                                }
                                Log.d("ImageBaseActivity", hashCode + "  index = " + index + "  ,imageUrl=" + imageUrl);


                                if (mCurrentCount == picCurrentCount) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                        if (mTimerhadler != null) {
                                            mTimerhadler.removeMessages(UPLOAD_MESSAGE);
                                        }
                                        compressIndex = 0;
                                        uploadIndex = 0;
                                        if (mHandler != null) {
                                            Message msg = mHandler.obtainMessage();
                                            msg.what = 2;
                                            mHandler.sendMessage(msg);
                                        }
                                    }
                                    mCurrentCount = 0;
                                }
                                //是否删除压缩的文件
                                if (file.delete()) {
                                    ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showToast(message.getMsg());
                        if (file.delete()) {
                            ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                        }
                        endUploadBatch();
                    }
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * Linear search that returns the first index holding hash, or -1 when none does. Example: [7,
     * 9, 7] with hash 7 returns 0.
     */
    private int getfileIndex(int hash) {
        int returnIndex = -1;
        for (int i = 0; i < fileHashCodes.size(); i++) {
            if (fileHashCodes.get(i) == hash) {
                returnIndex = i;
                break;
            }
        }
        return returnIndex;
    }

    /**
     * Sends every image in one multipart request under the field mFile, named 1.png, 2.png and so
     * on, with isMore set to 1. The reply's responseData is decrypted, parsed as ImageMultiEntity,
     * and its URLs are appended to getImageUrlList without notifying adapter2.
     */
    public void PostMultiImageFile(String[] imgs) {
        showProgressDialog();
        PostFormBuilder builder = OkHttpUtils.post();
        for (int i = 0; i < imgs.length; i++) {
            builder.addFile("mFile", (i + 1) + ".png", new File(imgs[i]));
        }
        builder.addParams("isMore", "1");
        builder.url("http://upload.example//apis/compres/uploadImage").build().execute(new OkhttpStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Log.d("onResponse", response + " id === " + id);
                GetUniversal getUniversal = mGson.fromJson(response, GetUniversal.class);
                removeProgressDialog();
                // The payload is decrypted with EncryAndDecip before it is parsed as JSON.
                String s = EncryAndDecip.DecrypTransform(getUniversal.getResponseData());
                ImageMultiEntity entity = mGson.fromJson(s, ImageMultiEntity.class);
                getImageUrlList.addAll(entity.getImageUrl());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("error", e + "--------Exception");
                // On a network error, only the dialog is removed; the list stays unchanged.
                removeProgressDialog();
            }
        });
    }

    /**
     * Takes effect only for adapters built afterwards by initImageRecycleView.
     */
    public void setShowDeleteIcon(boolean isShowDeleteIcon) {
        this.isShowDeleteIcon = isShowDeleteIcon;
    }

    /**
     * 点击添加图片
     */
    public void clickAddPhoto() {
        GlobalUtil.hideSoftKeyboard(this); // 隐藏软键盘
        // Counts the grid's current items. Example with a cap of 9: 8 chosen passes the check and
        // newAddPic gets 1; 9 chosen exceeds 8 and is refused.
        hasSelected = mPhotosSnpl.getData().size();
        if (hasSelected > maxPicCount - 1) {
            showToast("已超过" + maxPicCount + "张照片");
        } else {
            newAddPic(0, maxPicCount - hasSelected);
        }
    }

    /**
     * Grid size cached at the last clickAddPhoto call.
     */
    private int hasSelected = 0;


    // ===============实现 BGASortableNinePhotoLayout.Delegate 接口方法================
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the grid's add cell takes the same path as the add button.
        clickAddPhoto();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the item from the grid only. getImageUrlList and the upload slots are not
        // touched.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped position, passing the grid's limit and the current
        // models as both the full and the selected list. REQUEST_CODE_PHOTO_PREVIEW then replaces
        // the grid.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    /** Closes the upload dialog and, when one was showing, tells mHandler that the batch ended (what = 2). */
    private void endUploadBatch() {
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
