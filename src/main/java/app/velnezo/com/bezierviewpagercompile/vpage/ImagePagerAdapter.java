package app.velnezo.com.bezierviewpagercompile.vpage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.velnezo.com.newentity.WalletBannerList;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager: one full-width picture per item. Items are image urls (String) or wallet banners
 * (WalletBannerList.DataBean, whose imgUrl is shown). A tap on a picture reports its position.
 */
public class ImagePagerAdapter extends PagerAdapter implements ImageViewAdapter {

    private final Context context;
    private final List<Object> mData = new ArrayList<>();
    private final List<ImageView> mViews = new ArrayList<>();
    private int maxElevationFactor;
    private OnCardItemClickListener cardItemClickListener;

    public ImagePagerAdapter(Context context) {
        this.context = context;
    }

    public void addImgUrlList(List<?> list) {
        mData.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            mViews.add(null);
        }
        notifyDataSetChanged();
    }

    @Override
    public ImageView getImageViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getMaxElevationFactor() {
        return maxElevationFactor;
    }

    @Override
    public void setMaxElevationFactor(int factor) {
        this.maxElevationFactor = factor;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private static String imageUrl(Object item) {
        if (item instanceof WalletBannerList.DataBean) {
            return ((WalletBannerList.DataBean) item).getImgUrl();
        }
        return item == null ? null : item.toString();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(imageUrl(mData.get(position))).centerCrop().into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardItemClickListener != null) {
                    cardItemClickListener.onClick(position);
                }
            }
        });
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mViews.set(position, image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (position < mViews.size()) {
            mViews.set(position, null);
        }
    }

    public void setOnCardItemClickListener(OnCardItemClickListener listener) {
        this.cardItemClickListener = listener;
    }

    public interface OnCardItemClickListener {
        void onClick(int position);
    }
}
