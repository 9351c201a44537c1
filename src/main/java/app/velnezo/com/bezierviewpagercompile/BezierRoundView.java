package app.velnezo.com.bezierviewpagercompile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Page indicator for a ViewPager: one ring per page and a filled drop that flows from ring to ring
 * while the pages scroll (it stretches toward the next ring, then lets go of the last one). A tap
 * on a ring turns to that page.
 */
public class BezierRoundView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF drop = new RectF();

    private int radius;
    private int roundCount;
    private int position;
    private float offset;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            position = pos;
            offset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int pos) {
            if (offset == 0) {
                position = pos;
                invalidate();
            }
        }
    };

    public BezierRoundView(Context context) {
        this(context, null);
    }

    public BezierRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = (int) (3 * context.getResources().getDisplayMetrics().density);
        fillPaint.setColor(0xFFFE626D);
        strokePaint.setColor(0xFF999999);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    /**
     * Colour of the moving drop.
     */
    public void setBezRoundColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    /**
     * Colour of the rings.
     */
    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * Ring radius in pixels.
     */
    public void setRadius(int radius) {
        this.radius = Math.max(1, radius);
        requestLayout();
        invalidate();
    }

    public void setRoundCount(int count) {
        this.roundCount = Math.max(0, count);
        if (position >= roundCount) {
            position = 0;
            offset = 0;
        }
        requestLayout();
        invalidate();
    }

    /**
     * Follows pager's scrolling from now on (and stops following the pager attached before).
     */
    public void attach2ViewPage(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            position = pager.getCurrentItem();
            offset = 0;
        }
        invalidate();
    }

    private float spacing() {
        return radius * 4f;
    }

    private float centerX(int index) {
        float total = (roundCount - 1) * spacing();
        return getWidth() / 2f - total / 2f + index * spacing();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (Math.max(roundCount, 1) * spacing()) + getPaddingLeft() + getPaddingRight();
        int height = radius * 4 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (roundCount <= 0) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < roundCount; i++) {
            canvas.drawCircle(centerX(i), cy, radius - strokePaint.getStrokeWidth() / 2, strokePaint);
        }
        int current = Math.min(position, roundCount - 1);
        int next = Math.min(current + 1, roundCount - 1);
        float from = centerX(current);
        float to = centerX(next);
        float left;
        float right;
        if (offset < 0.5f) {
            left = from;
            right = from + (to - from) * offset * 2;
        } else {
            left = from + (to - from) * (offset - 0.5f) * 2;
            right = to;
        }
        // The drop thins a little while it is stretched between two rings.
        float stretch = (right - left) / Math.max(spacing(), 1f);
        float halfHeight = radius * (1 - 0.3f * stretch);
        drop.set(left - radius, cy - halfHeight, right + radius, cy + halfHeight);
        canvas.drawRoundRect(drop, halfHeight, halfHeight, fillPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return roundCount > 0;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && viewPager != null) {
            for (int i = 0; i < roundCount; i++) {
                if (Math.abs(event.getX() - centerX(i)) <= spacing() / 2) {
                    viewPager.setCurrentItem(i);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
