// Stand-in for net.tsz.afinal.FinalBitmap (afinal, not on Maven Central): loads an image url into
// a view through Glide 3, with a placeholder while loading and an image for failures.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class FinalBitmap {

    private final Context context;
    private int loadingImage;
    private int loadFailImage;

    private FinalBitmap(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    public FinalBitmap configLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public FinalBitmap configLoadfailImage(int resId) {
        loadFailImage = resId;
        return this;
    }

    /** An ImageView gets the image as its content; any other view as its background. */
    public void display(final View view, String uri) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            Glide.with(context).load(uri).placeholder(loadingImage).error(loadFailImage)
                    .into((ImageView) view);
            return;
        }
        Glide.with(context).load(uri).asBitmap().placeholder(loadingImage).error(loadFailImage)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        view.setBackgroundDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        view.setBackgroundDrawable(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                        view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), resource));
                    }
                });
    }
}
