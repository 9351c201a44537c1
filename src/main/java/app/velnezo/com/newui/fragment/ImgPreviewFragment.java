/*
 * Shows one photo from a PhotoFlowEntity list entry full screen with pinch-zoom, and lets the user
 * save it to the device gallery. newInstance packs the url, the entry and an empty title into the
 * arguments. onCreate reads them back, onCreateView builds the zoomable view with its tap and
 * long-press handlers, and onActivityCreated sets the title and starts the load through the shared
 * ImageLoader. A long press opens a bottom dialog whose save button loads the same url with the
 * same options and writes the bitmap through MediaStore, falling back to a PNG file in the public
 * DCIM folder. defaultOptions is built in onActivityCreated and reused by the save path, so the
 * dialog depends on that step having run first.
 */
package app.velnezo.com.newui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.newentity.PhotoFlowEntity;
import app.velnezo.com.newui.SpaceImgPreviewActivity;
import app.velnezo.com.person.ui.message.event.PhotoViewAttacher;
import app.velnezo.com.person.ui.message.event.XpgPhotoView;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.ui.PermissionsActivity;
import app.velnezo.com.util.ShangChuanImage;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgPreviewFragment extends Basefragment {
    private String mImageUrl;
    private XpgPhotoView mImageView;
    private ProgressBar progressBar;
    private PhotoViewAttacher mAttacher;
    private DisplayImageOptions defaultOptions;
    /**
     * Parcelable entry restored from the "bean" argument; null when the fragment was given no
     * arguments.
     */
    PhotoFlowEntity.DataBean.ListBean entity;
    /**
     * newInstance stores an empty string here, so fragments made through it keep tv_photoTitle
     * hidden.
     */
    private String mImageTitle;
    private TextView tv_photoTitle;

    /**
     * Creates a new instance of the fragment for the given photo entry.
     *
     * @param bean The photo entry whose image is shown
     * @return A new instance of ImgPreviewFragment with url, bean and title arguments
     */
    public static ImgPreviewFragment newInstance(PhotoFlowEntity.DataBean.ListBean bean) {
        final ImgPreviewFragment f = new ImgPreviewFragment();

        final Bundle args = new Bundle();
        args.putString("url", bean.getImageUrl());
        args.putParcelable("bean", bean);
        // An empty title makes onActivityCreated hide the title view instead of showing blank
        // text.
        args.putString("title", "");
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each argument falls back to null when no Bundle was set, for example when the fragment
        // is built with the bare constructor; the url then reaches displayImage as null.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
        entity = getArguments() != null ? (PhotoFlowEntity.DataBean.ListBean) getArguments().getParcelable("bean") : null;
        mImageTitle = getArguments() != null ? getArguments().getString("title") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        mImageView = (XpgPhotoView) v.findViewById(R.id.image);
        tv_photoTitle = (TextView) v.findViewById(R.id.tv_photoTitle);

        // The attacher adds zoom and pan to the view; it must exist before the listeners below are
        // set, and onLoadingComplete refreshes it once a bitmap is in place.
        mAttacher = new PhotoViewAttacher(mImageView);

        mAttacher.setOnPhotoTapListener((view, x, y) -> {
            // Inside SpaceImgPreviewActivity a tap closes through its finishHandler with the value
            // 100; any other host activity is finished directly.
            if(getActivity()instanceof SpaceImgPreviewActivity){
                ((SpaceImgPreviewActivity)getActivity()).finishHandler(100);
            }else{
                getActivity().finish();
            }
        });

        // Returning true consumes the long press, so the dialog opens without the event being
        // passed on.
        mAttacher.setOnLongClickListener(view -> {
            mShowDialog(getActivity());
            return true;
        });

        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing or blank title hides
        // the view.
        if(TextUtils.isEmpty(mImageTitle)){
            tv_photoTitle.setVisibility(View.GONE);
        }else{
            tv_photoTitle.setText(mImageTitle);
            tv_photoTitle.setVisibility(View.VISIBLE);
        }

        // Kept in a field because the save dialog reuses these options. Later builder calls
        // replace earlier ones: considerExifParams ends as true, and the argument-less
        // resetViewBeforeLoading sets reset to true in place of the earlier false. Each load
        // starts 800 ms after the request, and RGB_565 stores 2 bytes per pixel instead of 4, so a
        // 1000x1000 image takes about 2 MB.
        defaultOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.not_find_logo) // resource or drawable
                .showImageForEmptyUri(R.drawable.not_find_logo) // resource or drawable
                .showImageOnFail(R.drawable.not_find_logo) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(false)
                .delayBeforeLoading(800)
                .considerExifParams(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer())
                .considerExifParams(true)
                .handler(new Handler())
                .resetViewBeforeLoading()
                .build();

        ImageLoader.getInstance().displayImage(mImageUrl, mImageView, defaultOptions,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        // The spinner shows while loading and is hidden again by both the failure
                        // and the completion callback.
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        String message;
                        // Maps the FailReason type to a short toast text, with default covering
                        // any type not listed.
                        switch (failReason.getType()) {
                            case IO_ERROR:
                                // 图片的下载错误
                                message = "下载错误";
                                break;
                            case DECODING_ERROR:
                                // 图片无法显示
                                message = "图片无法显示";
                                break;
                            case NETWORK_DENIED:
                                // 网络有问题，无法下载
                                message = "网络有问题，无法下载";
                                break;
                            case OUT_OF_MEMORY:
                                // 图片太大无法显示
                                message = "图片太大无法显示";
                                break;
                            case UNKNOWN:
                                // 未知的错误
                                message = "未知的错误";
                                break;
                            default:
                                message = "存储已满";// 存储空间已满，无法保存
                                break;
                        }

                        if (!TextUtils.isEmpty(message))
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT)
                                    .show();
                        // Runs after the toast whatever the failure type, so the spinner never
                        // stays up after a failed load.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        progressBar.setVisibility(View.GONE);
                        // update() makes the attacher recompute its matrix for the newly shown
                        // drawable, so zoom and fit match the loaded image rather than the
                        // placeholder.
                        mAttacher.update();
                    }
                });
    }

    /**
     * Builds a bottom dialog from photo_popwindow, hides its map_storage entry and divider, and
     * relabels the two remaining buttons as cancel and save; save reloads the image and stores it
     * in the gallery.
     */
    public void mShowDialog(final Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.photo_popwindow, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 设置宽度为屏幕的宽度和位置为底部
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The y offset is the full display height of the host activity, taken from its
        // WindowManager.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // 设置显示的宽度和高度
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Pushes the edited attributes onto the dialog window before show() displays it.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button cancel_photo = (Button)view.findViewById(R.id.cancel_photo);
        cancel_photo.setText("取　消");
        View map_storage = view.findViewById(R.id.map_storage);
        map_storage.setVisibility(View.GONE);
        View tv_line = view.findViewById(R.id.tv_line);
        tv_line.setVisibility(View.GONE);

        Button take_picture = (Button)view.findViewById(R.id.take_picture);
        take_picture.setText("保　存");

        cancel_photo.setOnClickListener((v) -> dialog.dismiss());
        // Held in a final local so the click lambda below can use it.
        final ImageLoader mImageLoader = ImageLoader.getInstance();
        take_picture.setOnClickListener((v) -> {
            // When PermissionsActivity.checkSelfPermission returns true for write storage,
            // jumpPermissionAction starts the permission flow and this tap saves nothing; the user
            // has to tap save again afterwards.
            if(PermissionsActivity.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                PermissionsActivity.jumpPermissionAction(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return;
            }

            // Loads the bitmap again through ImageLoader rather than reading it from mImageView;
            // with memory and disc caching enabled in defaultOptions it can come from cache. Only
            // onLoadingComplete acts, so on failure or cancel the dialog stays open.
            mImageLoader.loadImage(mImageUrl, defaultOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View targetView) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View targetView, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View targetView, Bitmap loadedImage) {
                    try {
                        // A value from 0 to 999999 serves as the MediaStore description and as the
                        // fallback file name; for example 42137 gives 42137.png in DCIM.
                        int mRandom = (int)(Math.random()*1000000);
                        String sRandom = Integer.toString(mRandom);
                        // insertImage returns the new content uri as a string, or null when the
                        // insert fails; the title is fixed, so only the random description tells
                        // the saves apart.
                        String saveUrl = MediaStore.Images.Media.insertImage(getActivity()
                                .getContentResolver(), loadedImage, "myKinYiPhoto", sRandom);
                        if(!TextUtils.isEmpty(saveUrl)){
                            // Asks for a media scan of the saved item so the gallery lists it.
                            ShangChuanImage.scanFileAsync(context, saveUrl);
                            Toast.makeText(getActivity(), "保存成功!", Toast.LENGTH_SHORT).show();
                        }
                        // Fall back to writing the file directly into DCIM
                        if(TextUtils.isEmpty(saveUrl)){
                            if(saveBitmap(loadedImage, sRandom)){
                                Toast.makeText(getActivity(), "保存成功!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }finally {
                        // Dismissed in finally, so the dialog closes even when saving throws.
                        dialog.dismiss();
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View targetView) {

                }
            });
        });
    }

    /**
     * Writes the bitmap as PNG to DCIM/<name>.png in public external storage, deleting any file
     * already there, then requests a media scan. Returns true only when compress succeeded and the
     * stream was flushed and closed; a missing folder or a write error returns false.
     */
    private boolean saveBitmap(Bitmap bitmap, String name){
        boolean result = false;
        String outFileFolder= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        File file = new File(outFileFolder + "/" + name + ".png");
        //判断文件是否存在，存在则删除
        if(file.exists()){
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 is ignored by compress.
            if(bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)){
                out.flush();
                out.close();
                ShangChuanImage.scanFileAsync(getActivity(), file.getAbsolutePath());
                result = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}
