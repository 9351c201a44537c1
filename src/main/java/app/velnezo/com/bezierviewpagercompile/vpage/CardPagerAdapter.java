package app.velnezo.com.bezierviewpagercompile.vpage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel of picture cards, one per image url. getCardViewAt gives the card of a page while it
 * exists (null otherwise); a tap on a card reports its position.
 */
public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private final Context context;
    private final List<String> mData = new ArrayList<>();
    private final List<CardView> mViews = new ArrayList<>();
    private int maxElevationFactor = 9;
    private OnCardItemClickListener cardItemClickListener;

    public CardPagerAdapter(Context context) {
        this.context = context;
    }

    public void addImgUrl(List<String> imgUrlList) {
        mData.addAll(imgUrlList);
        for (int i = 0; i < imgUrlList.size(); i++) {
            mViews.add(null);
        }
        notifyDataSetChanged();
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
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        CardView card = newCard(container.getContext(), maxElevationFactor);
        ImageView image = addImage(card);
        Glide.with(context).load(mData.get(position)).centerCrop().into(image);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardItemClickListener != null) {
                    cardItemClickListener.onClick(position);
                }
            }
        });
        container.addView(card);
        mViews.set(position, card);
        return card;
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

    /**
     * A page card with rounded corners and room for its largest shadow.
     */
    static CardView newCard(Context context, int maxElevation) {
        CardView card = new CardView(context);
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        card.setRadius(6 * context.getResources().getDisplayMetrics().density);
        card.setMaxCardElevation(maxElevation);
        card.setUseCompatPadding(true);
        card.setPreventCornerOverlap(false);
        return card;
    }

    /**
     * A centre-cropped image filling the card.
     */
    static ImageView addImage(ViewGroup card) {
        ImageView image = new ImageView(card.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }
}
