package app.velnezo.com.bezierviewpagercompile.vpage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager for card carousels. After showTransformer(zoom) the page in front is drawn larger by
 * the zoom ratio (0.2 = 20%) and, for card adapters, raised to the adapter's maximum elevation;
 * both follow the finger while swiping.
 */
public class BezierViewPager extends ViewPager {

    private float zoomIn;
    private boolean transformerAttached;

    public BezierViewPager(Context context) {
        super(context);
    }

    public BezierViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showTransformer(float zoomIn) {
        this.zoomIn = zoomIn;
        if (!transformerAttached) {
            transformerAttached = true;
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    applyZoom(position, positionOffset);
                }
            });
        }
        applyZoom(getCurrentItem(), 0f);
    }

    private void applyZoom(int position, float offset) {
        PagerAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            float weight = i == position ? 1 - offset : (i == position + 1 ? offset : 0);
            View page = null;
            int maxElevation = 0;
            if (adapter instanceof CardAdapter) {
                CardView card = ((CardAdapter) adapter).getCardViewAt(i);
                maxElevation = ((CardAdapter) adapter).getMaxElevationFactor();
                if (card != null) {
                    card.setCardElevation(maxElevation * weight);
                }
                page = card;
            } else if (adapter instanceof ImageViewAdapter) {
                page = ((ImageViewAdapter) adapter).getImageViewAt(i);
            }
            if (page != null) {
                float scale = 1 + zoomIn * weight;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }
}
