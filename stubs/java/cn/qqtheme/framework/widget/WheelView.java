// Stand-in for cn.qqtheme.framework.widget.WheelView (AndroidPicker, not on Maven Central): a
// vertical wheel of text items. The middle row is the selection; the wheel snaps to a row when a
// scroll ends and reports it through OnWheelViewListener.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, String item);
    }

    private static final int SETTLE_CHECK_MS = 50;

    private final LinearLayout itemsLayout;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private OnWheelViewListener listener;
    private int textSize = 20;
    private int textColorNormal = 0xFF999999;
    private int textColorFocus = 0xFF0288CE;
    private boolean lineVisible = true;
    private int lineColor = 0xFF83CDE6;
    /** Rows shown above and below the selection. */
    private int offset = 1;
    private int itemHeight;
    private int selectedIndex;
    private int lastScrollY = -1;

    private final Runnable settleCheck = new Runnable() {
        @Override
        public void run() {
            int scrollY = getScrollY();
            if (scrollY != lastScrollY) {
                lastScrollY = scrollY;
                postDelayed(this, SETTLE_CHECK_MS);
                return;
            }
            lastScrollY = -1;
            snap();
        }
    };

    public WheelView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
    }

    public void setTextSize(int sp) {
        textSize = sp;
        rebuild();
    }

    public void setTextColor(int normal, int focus) {
        textColorNormal = normal;
        textColorFocus = focus;
        refreshColors();
    }

    public void setLineVisible(boolean visible) {
        lineVisible = visible;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setOffset(int offset) {
        this.offset = Math.max(offset, 1);
        rebuild();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the items and selects index (clamped). The listener hears of the selection, with
     * isUserScroll false, once the wheel has scrolled to it.
     */
    public void setItems(List<String> list, int index) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        rebuild();
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, selectedIndex * itemHeight);
                refreshColors();
                notifySelected(false);
            }
        });
    }

    private void rebuild() {
        itemsLayout.removeAllViews();
        itemHeight = measureItemHeight();
        for (int i = 0; i < offset; i++) {
            itemsLayout.addView(makeRow(""));
        }
        for (String item : items) {
            itemsLayout.addView(makeRow(item));
        }
        for (int i = 0; i < offset; i++) {
            itemsLayout.addView(makeRow(""));
        }
        refreshColors();
        requestLayout();
    }

    private TextView makeRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        row.setSingleLine(true);
        row.setEllipsize(android.text.TextUtils.TruncateAt.END);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        return row;
    }

    private int measureItemHeight() {
        TextView probe = new TextView(getContext());
        probe.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        probe.setSingleLine(true);
        probe.setText("国");
        probe.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int vertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        return Math.max(probe.getMeasuredHeight(), 1) + vertical;
    }

    /** The row nearest the middle, from the current scroll position. */
    private int centredIndex() {
        if (itemHeight <= 0 || items.isEmpty()) {
            return 0;
        }
        int index = (getScrollY() + itemHeight / 2) / itemHeight;
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    private void refreshColors() {
        int focus = centredIndex();
        for (int i = 0; i < items.size(); i++) {
            View row = itemsLayout.getChildAt(i + offset);
            if (row instanceof TextView) {
                ((TextView) row).setTextColor(i == focus ? textColorFocus : textColorNormal);
            }
        }
    }

    /** Scrolls to the row nearest the middle and reports it when the selection changed. */
    private void snap() {
        if (items.isEmpty()) {
            return;
        }
        int index = centredIndex();
        smoothScrollTo(0, index * itemHeight);
        if (index != selectedIndex) {
            selectedIndex = index;
            notifySelected(true);
        }
    }

    private void notifySelected(boolean byUser) {
        if (listener != null && !items.isEmpty()) {
            listener.onSelected(byUser, selectedIndex, items.get(selectedIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshColors();
    }

    @Override
    public void fling(int velocityY) {
        // A slower fling keeps the wheel readable.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(settleCheck);
            lastScrollY = getScrollY();
            postDelayed(settleCheck, SETTLE_CHECK_MS);
        }
        return handled;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (lineVisible && itemHeight > 0) {
            linePaint.setColor(lineColor);
            // The canvas is scrolled with the content, so the lines follow getScrollY.
            float top = getScrollY() + itemHeight * offset;
            float bottom = top + itemHeight;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        }
    }
}
