package app.velnezo.com.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.velnezo.com.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Image loading through Glide, plus the level icon and the full-screen image viewer.
 */
public class ImageUtils {

    /**
     * Head images and logos from the network.
     */
    public static void LoadNetImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(R.drawable.defalt_head).error(R.drawable.defalt_head)
                .dontAnimate().into(imageView);
    }

    /**
     * Same as above, decoded at width x height dp.
     */
    public static void LoadNetImage(Context context, String url, ImageView imageView, int width, int height) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(R.drawable.defalt_head).error(R.drawable.defalt_head)
                .override(DensityUtil.dip2px(context, width), DensityUtil.dip2px(context, height))
                .dontAnimate().into(imageView);
    }

    public static void LoadNetAlbumImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(R.drawable.not_find_logo).error(R.drawable.not_find_logo)
                .centerCrop().into(imageView);
    }

    /**
     * Album cover decoded at width x height pixels.
     */
    public static void LoadNetAlbumImage(Context context, String url, ImageView imageView, int width, int height) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(R.drawable.not_find_logo).error(R.drawable.not_find_logo)
                .override(width, height).centerCrop().into(imageView);
    }

    /**
     * Loads without the caches, for images whose address stays the same while the file changes.
     */
    public static void LoadNetAlbumImage2clearCache(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .placeholder(R.drawable.not_find_logo).error(R.drawable.not_find_logo).into(imageView);
    }

    /**
     * Page header background.
     */
    public static void LoadNetBackImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(R.drawable.p_bejing).error(R.drawable.p_bejing)
                .centerCrop().into(imageView);
    }

    public static void LoadedImage(Context context, String url, ImageView imageView) {
        LoadNetAlbumImage(context, url, imageView);
    }

    public static void LoadedImage(Context context, String url, ImageView imageView, int width, int height) {
        LoadNetAlbumImage(context, url, imageView, width, height);
    }

    public static void LoadedNetImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).error(R.drawable.not_find_logo).dontAnimate().into(imageView);
    }

    /**
     * A file on this device.
     */
    public static void LoadedLocalImage(String path, ImageView imageView) {
        if (imageView == null || !canLoad(imageView.getContext())) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            imageView.setImageResource(R.drawable.not_find_logo);
            return;
        }
        Glide.with(imageView.getContext()).load(new File(path)).error(R.drawable.not_find_logo)
                .centerCrop().into(imageView);
    }

    public static void drawableImage(Context context, int drawableId, ImageView imageView) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(drawableId).into(imageView);
    }

    /**
     * Level badge for a credit count: up to 450, 1050, 1950, 3150, 4650 are levels 1 to 5, more
     * is level 6.
     */
    public static void showLevelIcon(ImageView imageView, int credits) {
        if (imageView == null) {
            return;
        }
        int res;
        if (credits <= 450) {
            res = R.mipmap.level_1;
        } else if (credits <= 1050) {
            res = R.mipmap.level_2;
        } else if (credits <= 1950) {
            res = R.mipmap.level_3;
        } else if (credits <= 3150) {
            res = R.mipmap.level_4;
        } else if (credits <= 4650) {
            res = R.mipmap.level_5;
        } else {
            res = R.mipmap.level_6;
        }
        imageView.setImageResource(res);
    }

    /**
     * File path of a picked image (a file: or content: Uri), or null.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                        null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * Full-screen black dialog paging through the images, opened at position. A tap closes it;
     * onDismiss (may be null) hears when it closes.
     */
    public static void showBigImageByDialog(Activity activity, List<String> urls, int position,
                                            DialogInterface.OnDismissListener onDismiss) {
        if (activity == null || activity.isFinishing() || urls == null || urls.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final List<String> images = new ArrayList<>(urls);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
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
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                String url = images.get(index);
                if (url != null && url.startsWith("/")) {
                    Glide.with(container.getContext()).load(new File(url)).error(R.drawable.not_find_logo).into(imageView);
                } else {
                    Glide.with(container.getContext()).load(url).error(R.drawable.not_find_logo).into(imageView);
                }
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(position, images.size() - 1)));
        dialog.setContentView(pager);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        if (onDismiss != null) {
            dialog.setOnDismissListener(onDismiss);
        }
        dialog.show();
    }

    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
