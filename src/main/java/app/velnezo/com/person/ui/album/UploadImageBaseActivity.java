/*
 * Collects images from the camera (and from a picker result), optionally compresses them, uploads
 * each one and keeps the returned URLs in a list shown by a grid RecyclerView. A subclass must
 * call initImageRecycleView with its RecyclerView before any result arrives, because
 * onActivityResult rebuilds the adapter on that view. Captured or picked paths go through
 * CompressPhoto, which shows a blocking progress dialog and hands each usable path to operateFile
 * and PostFile. Each server reply stores the URL in getImageUrlList, refreshes the adapter and
 * counts down pendingUploads until the dialog can close. PostMultiImageFile is a separate path
 * that sends several files in one multipart request and appends the decrypted list of URLs it gets
 * back.
 */
package app.velnezo.com.person.ui.album;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.adapter.UploadImageAdapter;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.ImageMultiEntity;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.usedinterface.RecycleItemClicker;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.OkhttpStringCallback;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UploadImageBaseActivity extends BaseActivity{

        /**
         * Request codes that onActivityResult uses to tell a picker result from a camera result.
         */
        private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
        private static final int ACTIVITY_REQUEST_CAMERA = 200;
        /**
         * Bundle key under which mCameraFilePath survives activity recreation.
         */
        private static final String INSTANCE_CAMERA_FILE_PATH = "INSTANCE_CAMERA_FILE_PATH";
        /**
         * Absolute path of the pending camera photo; set before the camera starts and restored in
         * onCreate, so a recreated activity still knows where the shot was written.
         */
        private String mCameraFilePath;
        private final String[] PERMISSIONS_CAMERA = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        /**
         * Uploaded image URLs in display order; the adapter is given this same list instance, and
         * the delete handler removes entries from it.
         */
        private List<String> getImageUrlList = new ArrayList<>();
        /**
         * File.hashCode of each uploaded file, appended as its URL is added; getfileIndex turns a
         * hash into the slot its URL occupies in getImageUrlList.
         */
        private List<Integer> fileHashCodes = new ArrayList<>();
        protected UploadImageAdapter adapter;
        /**
         * Upper bound checked by addPic and clickAddPhoto; change it with setMaxPicCount.
         */
        private int maxPicCount = 50;
        private RecyclerView addImageRecycle;
        public ProgressDialog progressDialog;
        /**
         * Read only when initImageRecycleView builds the adapter, so setShowDeleteIcon takes
         * effect on the next rebuild.
         */
        private boolean isShowDeleteIcon = true;
        /**
         * When true, CompressPhoto uploads compressed copies and PostFile deletes each copy after
         * its reply; this field is read again when the reply arrives, not when the upload started.
         */
        private boolean isCompress = true;
        private boolean isCrop = true;
        /**
         * Handed to FullyGridLayoutManager when the grid is built; changed by
         * setShowDeleteIcon(int).
         */
        private int numRow = 3;
        /**
         * Count of accepted paths: raised by the batch size in onActivityResult, lowered once per
         * URL removed by the delete handler.
         */
        private int pathlistSize = 0;
        private OnUploadListener mOnUploadListener = null;
        /**
         * Uploads started but not yet answered; raised per path in CompressPhoto, lowered in each
         * 1024 callback, and the progress dialog closes at zero or below.
         */
        private int pendingUploads = 0;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Restores the camera path saved by onSaveInstanceState so a camera result after
                // recreation still finds its file.
                if (savedInstanceState != null) {
                        mCameraFilePath = savedInstanceState.getString(INSTANCE_CAMERA_FILE_PATH);
                }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
                // The camera app may run while this activity is destroyed, so the photo path is
                // saved here for onCreate to restore.
                outState.putString(INSTANCE_CAMERA_FILE_PATH, mCameraFilePath);
                super.onSaveInstanceState(outState);
        }

        @Override
        public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
                // Same saving as the single-argument overload, for the persistable-state variant.
                outState.putString(INSTANCE_CAMERA_FILE_PATH, mCameraFilePath);
                super.onSaveInstanceState(outState, outPersistentState);
        }

        /**
         * Stores the view that the no-argument overload configures; it must run once before that
         * overload or onActivityResult, otherwise addImageRecycle is null.
         */
        public void initImageRecycleView(RecyclerView addImageRecycle) {
                this.addImageRecycle = addImageRecycle;
                initImageRecycleView();
        }


        /**
         * Builds a fresh layout manager and adapter on every call, binding the adapter to
         * getImageUrlList and to the current numRow and isShowDeleteIcon values.
         */
        public void initImageRecycleView() {
                FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, numRow);
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                addImageRecycle.setLayoutManager(layoutManager);

                adapter = new UploadImageAdapter(this, R.layout.image_layout, isShowDeleteIcon);
                adapter.setList(getImageUrlList);
                addImageRecycle.setAdapter(adapter);
                adapter.setOnItemClickListener(new RecycleItemClicker() {
                        @Override
                        public void Click(View v, int position) {
                                Log.e("position", position + "");
                                // Only clicks on R.id.img_del are handled; positions at or past
                                // the list size only refresh the adapter.
                                switch (v.getId()) {
                                        case R.id.img_del:
                                                if (position < getImageUrlList.size()) {
                                                        {
                                                                String remoUrl = getImageUrlList.get(position);
                                                                // Removes every entry equal to the clicked URL,
                                                                // scanning backwards so removals never shift indices
                                                                // not yet visited; pathlistSize drops once per
                                                                // removal, so two identical URLs lower it by 2.
                                                                for (int i = getImageUrlList.size() - 1; i >= 0; i--) {
                                                                        if (remoUrl.equals(getImageUrlList.get(i))) {
                                                                                getImageUrlList.remove(i);
                                                                                pathlistSize--;
                                                                        }
                                                                }

                                                                // Drops each hash whose first position in
                                                                // fileHashCodes equals the clicked position, again
                                                                // scanning backwards, keeping hash slots lined up
                                                                // with URL slots when each URL has one hash.
                                                                for (int i = fileHashCodes.size() - 1; i >= 0; i--) {
                                                                        if (getfileIndex(fileHashCodes.get(i)) == position) {
                                                                                fileHashCodes.remove(i);
                                                                        }
                                                                }
                                                        }
                                                }

                                                // The adapter is re-given the list and fully
                                                // refreshed, since several entries may have gone.
                                                adapter.setList(getImageUrlList);
                                                adapter.notifyDataSetChanged();
                                                break;
                                }
                        }
                });
        }

        /**
         * 申请权限后添加图片
         * @param mode 非0时开启相机
         */
        public void addPic(final int mode) {
                // Refuses once the list already holds maxPicCount URLs, e.g. 50 of 50, before any
                // permission request is made.
                if (getImageUrlList.size() >= maxPicCount) {
                        showToast("您不能再添加图片了，一次最多只能添加" + maxPicCount + "张图片");
                        return;
                }

                // Creates a PermissionManager for the two storage permissions and the camera; on
                // acceptance the camera opens only for a nonzero mode, and refusal does nothing.
                permissionManager = new PermissionManager(activity, PERMISSIONS_CAMERA, new PermissionManager.OnPermissionListener() {
                        @Override
                        public void onAccept() {
                                if (mode != 0) {
                                        startCamera();
                                }
                        }
                        @Override
                        public void refuese() {
                        }
                });
        }

        /**
         * 申请权限后添加图片
         * @param mode   非0时开启相机
         * @param picNum 允许添加图片张数
         */
        public void addPic(final int mode, int picNum) {
                // Same limit check as addPic(int); picNum is the remaining capacity that
                // clickAddPhoto computes.
                if (getImageUrlList.size() >= maxPicCount) {
                        showToast("您不能再添加图片了，一次最多只能添加" + maxPicCount + "张图片");
                        return;
                }

                // Same permission handling as the single-argument overload; mode 0 opens no
                // camera.
                permissionManager = new PermissionManager(activity, PERMISSIONS_CAMERA, new PermissionManager.OnPermissionListener() {
                        @Override
                        public void onAccept() {
                                if (mode != 0) {//0.只有图片
                                        startCamera();
                                }
                        }
                        @Override
                        public void refuese() {
                        }
                });
        }

        /**
         * 开启相机
         */
        private void startCamera() {
                // The photo goes to the public DCIM folder, named from the user's phone value plus
                // the current milliseconds, so each capture gets a new file name.
                String outFileFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
                final File file = new File(outFileFolder, GlobalUtil.getUserPhone(this) + System.currentTimeMillis() + ".jpg");
                // The path is recorded before the capture intent is sent so onActivityResult and
                // state saving can find it.
                mCameraFilePath = file.getAbsolutePath();

                if (!GlobalUtil.isSdcardExist()) {
                        activity.showToast();
                } else {
                        // mkdirs creates the folder if absent; the file is wrapped by android7Uri
                        // and passed as EXTRA_OUTPUT so the camera writes the image there, and the
                        // result returns under ACTIVITY_REQUEST_CAMERA.
                        file.getParentFile().mkdirs();
                        startActivityForResult((new Intent(MediaStore.ACTION_IMAGE_CAPTURE))
                                .putExtra(MediaStore.EXTRA_OUTPUT, android7Uri(activity, file)), ACTIVITY_REQUEST_CAMERA);
                }
        }

        /**
         * 是否压缩
         * @param imgs
         */
        public void askIsCompress(final String[] imgs) {
                // Asks whether to upload originals: the negative button sets isCompress true and
                // compresses, the positive one sends the files unchanged; both dismiss the dialog
                // and ignore taps that Utils.isFastClick1 flags.
                new CustomDialog.Builder(activity).setTitle("提示").setMessage("是上传原图？")
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                        if (!Utils.isFastClick1()) {
                                                dialog.dismiss();
                                                isCompress = true;
                                                CompressPhoto(imgs);
                                        }
                                }
                        }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                if (!Utils.isFastClick1()) {
                                        dialog.dismiss();
                                        isCompress = false;
                                        CompressPhoto(imgs);
                                }
                        }
                }).create().show();
        }

        /**
         * The new limit applies to later checks only; URLs already in the list are not trimmed.
         */
        public void setMaxPicCount(int maxPicCount) {
                this.maxPicCount = maxPicCount;
        }

        /**
         * 判断已选照片张数是否超过上限，未超过则添加图片
         */
        public void clickAddPhoto() {
                GlobalUtil.hideSoftKeyboard(this);
                int imageCount = getImageUrlList().size();
                // imageCount greater than maxPicCount - 1 means at or above the limit; with 50
                // allowed and 47 present, addPic gets picNum 3, while with 50 present the toast
                // shows.
                if (imageCount > (maxPicCount - 1)) {
                        showToast("已超过" + maxPicCount + "张照片");
                } else {
                        addPic(0, maxPicCount - imageCount);
                }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only RESULT_OK results are processed; any other result code leaves the lists and
                // the grid unchanged.
                super.onActivityResult(requestCode, resultCode, data);
                if (resultCode == RESULT_OK) {
                        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO) {

                                if (data != null) {
                                        Bundle extras = data.getExtras();
                                        if (extras != null) {
                                                if (resultCode == RESULT_OK) {
                                                        List<String> pathList = new ArrayList<>();

                                                        // Compression and upload run only when pathList is
                                                        // non-empty; pathlistSize grows by its size first.
                                                        if (pathList.size() != 0) {
                                                                String[] imgs = new String[pathList.size()];
                                                                pathList.toArray(imgs);
                                                                // pathlistSize counts accepted paths before upload,
                                                                // so it can exceed the URL count while uploads are
                                                                // pending or after they fail.
                                                                pathlistSize += pathList.size();
                                                                isCompress = true;
                                                                CompressPhoto(imgs);
                                                        }
                                                }
                                        }
                                }
                        } else if (requestCode == ACTIVITY_REQUEST_CAMERA && resultCode == RESULT_OK) {
                                // A camera result always yields the single path in mCameraFilePath
                                // and always forces compression, whatever the last dialog choice
                                // was.
                                ArrayList<String> pathList = new ArrayList<>();
                                pathList.add(mCameraFilePath);
                                if (pathList.size() != 0) {
                                        String[] imgs = new String[pathList.size()];
                                        pathList.toArray(imgs);
                                        pathlistSize += pathList.size();
                                        isCompress = true;
                                        CompressPhoto(imgs);
                                }
                        }
                        // Rebuilds the adapter after every OK result, which needs addImageRecycle
                        // set by initImageRecycleView(RecyclerView).
                        initImageRecycleView();
                }
        }

        private void CompressPhoto(String[] imgs) {
                // Ysimgs runs parallel to imgs; a slot stays null when compression throws, so
                // three inputs with the second failing give a path, null, and a path.
                String[] Ysimgs = new String[imgs.length];
                if (isCompress) {
                        for (int t = 0; t < imgs.length; t++) {
                                String mImgPath;
                                try {
                                        // The path returned by compressImage, called with 70,
                                        // replaces the original for upload; a failure shows the
                                        // exception message and moves on.
                                        mImgPath = ShangChuanImage.compressImage(imgs[t], 70);
                                        Ysimgs[t] = mImgPath;
                                } catch (Exception e) {
                                        showToast(String.format("有异常图片\n%s", e.getMessage()));
                                }
                        }
                } else {
                        // Without compression the original paths are uploaded in a separate copy
                        // of the array, and PostFile will not delete those files.
                        Ysimgs = imgs.clone();
                }

                // The dialog cannot be cancelled with back; it stays until pendingUploads reaches
                // zero in PostFile or is closed just below when nothing started.
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(getResources().getString(R.string.listview_loading));
                progressDialog.setCancelable(false);//点击返回，是否可以取消
                progressDialog.show();

                for (int j = 0; j < Ysimgs.length; j++) {
                        // 压缩失败的图片没有路径，跳过
                        if (Ysimgs[j] != null) {
                                // One increment per started upload, matched by one decrement in
                                // the 1024 callback whatever its status.
                                pendingUploads++;
                                operateFile(Ysimgs[j]);
                        }
                }
                // If every slot is null, e.g. all compressions failed, no reply will come, so the
                // dialog closes here.
                if (pendingUploads <= 0) {
                        progressDialog.dismiss();
                }
        }

        /**
         * Returns the live list, not a copy; callers' changes reach the adapter and the delete
         * logic.
         */
        public List<String> getImageUrlList() {
                return getImageUrlList;
        }

        public int getPathlistSize() {
                return pathlistSize;
        }

        /**
         * Called once per upload that returns a non-empty URL, after the URL is stored.
         */
        public interface OnUploadListener {
                void onSucess();
        }

        public void setOnUploadListener(OnUploadListener mOnUploadListener) {
                this.mOnUploadListener = mOnUploadListener;
        }

        /**
         * Linear search for the first index of hashCode in fileHashCodes, or -1 when absent; each
         * Integer element is unboxed, so values compare by number.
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

        private void operateFile(String ysimg) {
                // Any exception while starting the upload is printed and not rethrown.
                File file = new File(ysimg);
                try {
                        PostFile(file);
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        private void PostFile(final File file) {
                // The upload request is issued from onPostExecute, which runs on the main thread
                // after doInBackground returns true; that returned value is not read.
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

                                // Request code 1024 is echoed back as request, and only that code
                                // is handled.
                                CallNetUtil.uploadFile1(activity, file, 1024, new CallNetUtil.NewHandlerResult() {
                                        @Override
                                        public void handlerResult(BaseResponse entity, int request) {
                                                switch (request) {
                                                        case 1024:
                                                                // Decremented before the status check, so success
                                                                // and failure replies both count toward closing the
                                                                // dialog.
                                                                pendingUploads--;
                                                                // Status 1 marks success; the data is re-serialized
                                                                // with Gson and parsed into CallBackImageEntity to
                                                                // read the big picture URL.
                                                                if (entity.getStatus() == 1) {
                                                                        String json = activity.mGson.toJson(entity.getData());
                                                                        CallBackImageEntity bean = GsonUtils.parseJson(json, CallBackImageEntity.class);
                                                                        String imageUrl = bean.getBigPic();
                                                                        try {

                                                                                if (!TextUtils.isEmpty(imageUrl)) {
                                                                                        // Appends the hash and an empty placeholder, then
                                                                                        // puts the URL in the slot at the hash's first
                                                                                        // index; with 2 URLs already, the hash lands at 2,
                                                                                        // the placeholder at 2, and the URL replaces it at
                                                                                        // 2. Equal paths give equal File hash codes, so a
                                                                                        // repeated path maps to its earlier slot.
                                                                                        fileHashCodes.add(file.hashCode());
                                                                                        getImageUrlList.add("");
                                                                                        int index = getfileIndex(file.hashCode());
                                                                                        getImageUrlList.remove(index);
                                                                                        getImageUrlList.add(index, imageUrl);
                                                                                        if (mOnUploadListener != null) {
                                                                                                mOnUploadListener.onSucess();
                                                                                        }
                                                                                        adapter.setList(getImageUrlList);
                                                                                        adapter.notifyDataSetChanged();
                                                                                } else {
                                                                                        // An empty URL ends this upload as failed.
                                                                                        showToast("上传失败");
                                                                                }
                                                                        } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                        }

                                                                        // A compressed copy is deleted after any status-1
                                                                        // reply, empty URL or not, and the media scanner is
                                                                        // told about the path when deletion succeeds.
                                                                        if (isCompress) {
                                                                                if (file.delete()) {
                                                                                        ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                                                                }
                                                                        }
                                                                } else {
                                                                        // On a non-success status the server message is
                                                                        // shown and the compressed copy is removed the same
                                                                        // way.
                                                                        showToast(entity.getMsg());
                                                                        if (isCompress && file.delete()) {
                                                                                ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
                                                                        }
                                                                }
                                                                // Closes the dialog once all counted uploads have
                                                                // replied; the checks skip dismissal when no dialog
                                                                // exists or it is already hidden.
                                                                if (pendingUploads <= 0 && progressDialog != null && progressDialog.isShowing()) {
                                                                        progressDialog.dismiss();
                                                                }
                                                                break;
                                                }
                                        }
                                });
                        }
                }.execute();
        }

        /**
         * Sends all paths in one multipart POST: each file goes under field mFile named by its
         * 1-based index plus .png, so three paths give 1.png, 2.png and 3.png, plus isMore set to
         * 1.
         */
        public void PostMultiImageFile(String[] Ysimgs){
                showProgressDialog();
                PostFormBuilder builder = OkHttpUtils.post();
                File file;
                for (int i = 0; i <Ysimgs.length ; i++) {
                        file = new File(Ysimgs[i]);
                        builder.addFile("mFile", i+1 + ".png", file);
                }
                builder.addParams("isMore", "1");
                builder.url("http://upload.example//apis/compres/uploadImage")
                        .build()
                        .execute(new OkhttpStringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                        super.onResponse(response, id);
                                        Log.d("onResponse",response+" id === "+id);
                                        // The reply is a GetUniversal whose responseData is
                                        // decrypted by EncryAndDecip.DecrypTransform and parsed
                                        // into ImageMultiEntity; the progress dialog is removed
                                        // before decryption.
                                        GetUniversal getUniversal = mGson.fromJson(response, GetUniversal.class);
                                        removeProgressDialog();
                                        String s = EncryAndDecip.DecrypTransform(getUniversal.getResponseData());
                                        ImageMultiEntity entity= mGson.fromJson(s,ImageMultiEntity.class);
                                        // The returned URLs are appended after existing ones;
                                        // fileHashCodes and pathlistSize are not changed here.
                                        getImageUrlList.addAll(entity.getImageUrl());
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                        // On error the exception is logged and the dialog removed;
                                        // the URL list stays as it was.
                                        super.onError(call, e, id);
                                        Log.e("error", e + "--------Exception");
                                        removeProgressDialog();
                                }
                        });

        }

        /**
         * Takes effect when initImageRecycleView builds the next adapter.
         */
        public void setShowDeleteIcon(boolean showDeleteIcon) {
                this.isShowDeleteIcon = showDeleteIcon;
        }


        /**
         * Sets numRow, which FullyGridLayoutManager receives on the next initImageRecycleView
         * call.
         */
        public void setShowDeleteIcon(int numRow) {
                this.numRow = numRow;
        }


}
