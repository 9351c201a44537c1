package app.velnezo.com.person.ui.userinfo.auth;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that, with center lock enabled, shows the current page in the middle with a strip of
 * its neighbours on both sides (each side padding is a sixth of the width).
 */
public class CenterViewPager extends ViewPager {

    private boolean centerLock;

    public CenterViewPager(Context context) {
        super(context);
    }

    public CenterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableCenterLockOfChilds() {
        centerLock = true;
        setClipToPadding(false);
        setClipChildren(false);
        applyCenterPadding(getWidth());
    }

    /**
     * Shows item in the middle. The adapter is told its pages may have been added since it was
     * set, so pages filled in after setAdapter are picked up.
     */
    public void setCurrentItemInCenter(int item) {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
        setCurrentItem(item, false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (centerLock && w != oldw) {
            applyCenterPadding(w);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void applyCenterPadding(int width) {
        if (width > 0) {
            int side = width / 6;
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
            setPageMargin(width / 30);
        }
    }

    /**
     * Page change listener of this pager.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
