/*
 * Shows each item, an image address string, in a zoomable SubsamplingScaleImageView by first
 * saving the loaded bitmap to a file. convert starts one Glide bitmap load per row. When the
 * bitmap arrives, the callback writes it as a JPEG to the external storage root and points the
 * view at that file. A token stored on the view each time it is bound makes sure only the latest
 * bind of a recycled view receives its image.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import app.velnezo.com.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ContentListAdapter extends MyRecycleAdapter {
    public ContentListAdapter(@Nullable Context context, List mDatas, int itemLayoutId) {
        super(context,mDatas, itemLayoutId);

    }


    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        SubsamplingScaleImageView iv_image = (SubsamplingScaleImageView) holder.findViewById(R.id.iv_image);
        String imageContent = (String) itemData;
        // Files are named by row position, so position 3 writes 3.jpg, and reloading the same
        // position overwrites the same file.
        String fileName =  position+".jpg";
        File downDir = Environment.getExternalStorageDirectory();
        // A fresh token is made on each bind. If the view is rebound before the load finishes, its
        // tag no longer matches and the late result is not shown, although the file is still
        // written.
        Object loadTag = new Object();
        iv_image.setTag(R.id.iv_image, loadTag);
        // An empty or null address is passed to Glide as the empty string.
        Glide.with(mContext).load(TextUtils.isEmpty(imageContent) ? "" : imageContent).asBitmap().into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                File file = new File(downDir, fileName);
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                FileOutputStream boss = null;
                try {
                    boss = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG setting. The saved file is then opened by
                    // its path at scale 0.5, centred on point (0, 0), with orientation 0.
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, boss);
                    if (iv_image.getTag(R.id.iv_image) == loadTag) {
                        iv_image.setImage(ImageSource.uri(file.getAbsolutePath()),
                                new ImageViewState(0.5f, new PointF(0, 0), 0));
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // Closing happens in finally so the stream is released even when the write
                    // fails.
                    if (boss != null) {
                        try {
                            boss.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }
}
