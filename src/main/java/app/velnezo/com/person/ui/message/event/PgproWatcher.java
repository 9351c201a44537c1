package app.velnezo.com.person.ui.message.event;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.velnezo.com.person.ui.message.chat.HackyViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen photo browser shown over the current screen: swipe between the pictures, pinch to
 * zoom, tap a picture to close. It shows "n/total" at the top and the picture's title, if any, at
 * the bottom.
 */
public class PgproWatcher {

    private static PgproWatcher instance;

    private PgproWatcher() {
    }

    public static synchronized PgproWatcher getInstance() {
        if (instance == null) {
            instance = new PgproWatcher();
        }
        return instance;
    }

    /**
     * Opens the browser at position (clamped to the pictures). titles may be shorter than images
     * or hold nulls.
     */
    public void imageBrower(Context context, int position, String[] images, String[] titles) {
        show(context, position, images == null ? new ArrayList<String>() : Arrays.asList(images),
                titles == null ? new ArrayList<String>() : Arrays.asList(titles));
    }

    void show(Context context, int position, final List<String> images, final List<String> titles) {
        if (images.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        HackyViewPager pager = new HackyViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        float density = context.getResources().getDisplayMetrics().density;
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indicatorLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorLp.topMargin = (int) (30 * density);
        root.addView(indicator, indicatorLp);

        final TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (15 * density);
        title.setPadding(pad, pad, pad, pad);
        title.setBackgroundColor(0x66000000);
        root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                XpgPhotoView photo = new XpgPhotoView(container.getContext());
                container.addView(photo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                final PhotoViewAttacher attacher = new PhotoViewAttacher(photo);
                attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        dialog.dismiss();
                    }
                });
                Glide.with(container.getContext()).load(images.get(index)).into(new GlideDrawableImageViewTarget(photo) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        attacher.update();
                    }
                });
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                View view = (View) object;
                Glide.clear(view);
                container.removeView(view);
            }
        });
        ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                indicator.setText((index + 1) + "/" + images.size());
                String text = index < titles.size() ? titles.get(index) : null;
                title.setText(text);
                title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            }
        };
        pager.addOnPageChangeListener(pageListener);
        int start = Math.max(0, Math.min(position, images.size() - 1));
        pager.setCurrentItem(start, false);
        pageListener.onPageSelected(start);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }
}
