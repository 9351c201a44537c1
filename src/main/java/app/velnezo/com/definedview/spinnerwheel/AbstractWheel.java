package app.velnezo.com.definedview.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import app.velnezo.com.definedview.spinnerwheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical spinner wheel. Items come from a {@link WheelViewAdapter}; visibleItems rows are shown
 * with the current item in the middle between two lines. Dragging and flinging scroll the wheel,
 * which then settles on the nearest item; every change of the current item is reported to the
 * changing listeners. Layouts use the concrete {@link WheelVerticalView}.
 */
public abstract class AbstractWheel extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int SCROLL_DURATION = 300;

    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private WheelViewAdapter viewAdapter;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final List<View> itemViews = new ArrayList<>();
    private int itemHeight;
    private int scrollingOffset;
    private int lastScrollY;
    private boolean flinging;

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };

    public AbstractWheel(Context context) {
        this(context, null);
    }

    public AbstractWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                flinging = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                flinging = true;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                postInvalidateOnAnimation();
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        onDataChanged();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index (clamped to the items) and reports the change to the changing listeners.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void onDataChanged() {
        itemViews.clear();
        itemHeight = 0;
        scrollingOffset = 0;
        int count = getItemsCount();
        if (count > 0 && currentItem >= count) {
            setCurrentItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    private int contentWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels / 3;
    }

    /**
     * Height of one row, measured from the first item.
     */
    private int getItemHeight() {
        if (itemHeight > 0) {
            return itemHeight;
        }
        View item = getItemView(0, 0);
        if (item != null) {
            item.measure(MeasureSpec.makeMeasureSpec(contentWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = item.getMeasuredHeight();
        }
        if (itemHeight <= 0) {
            return (int) (40 * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    /**
     * View for an item, reusing the view kept in slot.
     */
    private View getItemView(int index, int slot) {
        if (viewAdapter == null || index < 0 || index >= getItemsCount()) {
            return null;
        }
        while (itemViews.size() <= slot) {
            itemViews.add(null);
        }
        View view = viewAdapter.getItem(index, itemViews.get(slot), null);
        itemViews.set(slot, view);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getSuggestedMinimumWidth();
        }
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemHeight = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int rowHeight = getItemHeight();
        int width = contentWidth();
        int centerTop = (getHeight() - rowHeight) / 2;
        int half = visibleItems / 2 + 1;
        int slot = 0;
        for (int index = currentItem - half; index <= currentItem + half; index++) {
            View item = getItemView(index, slot);
            slot++;
            if (item == null) {
                continue;
            }
            item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
            item.layout(0, 0, width, rowHeight);
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), centerTop + (index - currentItem) * rowHeight + scrollingOffset);
            item.draw(canvas);
            canvas.restoreToCount(save);
        }
        // Lines around the selected row and fading at the top and bottom.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + rowHeight, getWidth(), centerTop + rowHeight, linePaint);
        shadePaint.setShader(new LinearGradient(0, 0, 0, centerTop, 0xEEFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), centerTop, shadePaint);
        shadePaint.setShader(new LinearGradient(0, getHeight(), 0, centerTop + rowHeight, 0xEEFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawRect(0, centerTop + rowHeight, getWidth(), getHeight(), shadePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            justify();
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    /**
     * Moves the wheel by delta pixels, stepping the current item for every full row passed.
     */
    private void doScroll(int delta) {
        int rowHeight = getItemHeight();
        int count = getItemsCount();
        scrollingOffset += delta;
        int steps = scrollingOffset / rowHeight;
        int target = currentItem - steps;
        if (target < 0) {
            steps = currentItem;
            target = 0;
        } else if (target >= count) {
            steps = currentItem - count + 1;
            target = count - 1;
        }
        int offset = scrollingOffset;
        setCurrentItem(target);
        scrollingOffset = offset - steps * rowHeight;
        // At either end the wheel may pull at most one row past the last item.
        if ((target == 0 && scrollingOffset > rowHeight) || (target == count - 1 && scrollingOffset < -rowHeight)) {
            scrollingOffset = scrollingOffset > 0 ? rowHeight : -rowHeight;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    /**
     * Settles on the nearest item.
     */
    private void justify() {
        int rowHeight = getItemHeight();
        int offset = scrollingOffset;
        int count = getItemsCount();
        int target = offset;
        if (Math.abs(offset) > rowHeight / 2) {
            boolean canMove = offset < 0 ? currentItem < count - 1 : currentItem > 0;
            if (canMove) {
                target = offset < 0 ? offset + rowHeight : offset - rowHeight;
            }
        }
        if (target != 0) {
            flinging = false;
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, -target, SCROLL_DURATION);
            postInvalidateOnAnimation();
        } else {
            scrollingOffset = 0;
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
            if (flinging) {
                flinging = false;
                justify();
            } else {
                scrollingOffset = 0;
                invalidate();
            }
        }
    }
}
