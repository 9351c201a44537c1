package app.velnezo.com.bezierviewpagercompile.vpage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.velnezo.com.person.personentity.CollegeListEntity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel of course cards showing each course's banner image. The screen's text panel (title,
 * enrolment, price) given with setLlcontent is shown only while there are courses. A tap on a
 * card reports its position.
 */
public class CardPagerAdapter1 extends PagerAdapter implements CardAdapter {

    private final Context context;
    private final List<CollegeListEntity> mData = new ArrayList<>();
    private final List<CardView> mViews = new ArrayList<>();
    private int maxElevationFactor = 9;
    private LinearLayout llContent;
    private OnCardItemClickListener cardItemClickListener;

    public CardPagerAdapter1(Context context) {
        this.context = context;
    }

    public void addImgUrlList(List<CollegeListEntity> list) {
        mData.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            mViews.add(null);
        }
        updateContent();
        notifyDataSetChanged();
    }

    public void setLlcontent(LinearLayout llContent) {
        this.llContent = llContent;
        updateContent();
    }

    private void updateContent() {
        if (llContent != null) {
            llContent.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        }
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
        CardView card = CardPagerAdapter.newCard(container.getContext(), maxElevationFactor);
        ImageView image = CardPagerAdapter.addImage(card);
        Glide.with(context).load(mData.get(position).getBanner_image()).centerCrop().into(image);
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
}
