package app.velnezo.com.definedview.indexrecycleview.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * List row that can be dragged to the left to pull out a menu. It holds two children: the first is
 * the menu (bottom view), the second the row content (top view). The menu sits just past the right
 * edge and slides in with the content. A tap on an open row closes it; otherwise taps go to the
 * row's own click listener. The delegate hears when a row starts opening, opens and closes.
 */
public class SwipeItemLayout extends ViewGroup {

    private static final float MIN_FLING_VELOCITY = 400f;

    private ViewDragHelper dragHelper;
    private View bottomView;
    private View topView;
    private int dragRange;
    private int topLeft;
    private boolean swipeAble = true;
    private Status status = Status.Closed;
    private SwipeItemLayoutDelegate delegate;

    private float downX;
    private float downY;
    private boolean moved;
    private final int touchSlop;

    private enum Status {
        Opened, Closed, Moving
    }

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 2) {
            throw new IllegalStateException(SwipeItemLayout.class.getSimpleName() + " needs exactly two children");
        }
        bottomView = getChildAt(0);
        topView = getChildAt(1);
    }

    private boolean ensureChildren() {
        if (topView == null && getChildCount() == 2) {
            bottomView = getChildAt(0);
            topView = getChildAt(1);
        }
        return topView != null;
    }

    public void setDelegate(SwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
    }

    public boolean isOpened() {
        return status == Status.Opened;
    }

    /**
     * Closes at once, without animation.
     */
    public void close() {
        if (!ensureChildren()) {
            return;
        }
        dragHelper.abort();
        topLeft = 0;
        requestLayout();
        dispatchStatus(Status.Closed);
    }

    public void closeWithAnim() {
        smoothSlideTo(0);
    }

    private void smoothSlideTo(int left) {
        if (!ensureChildren()) {
            return;
        }
        if (dragHelper.smoothSlideViewTo(topView, getPaddingLeft() + left, getPaddingTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            onTopMoved(left);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!ensureChildren()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        LayoutParams topLp = topView.getLayoutParams();
        int topHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), topLp.height);
        topView.measure(MeasureSpec.makeMeasureSpec(Math.max(innerWidth, 0), MeasureSpec.EXACTLY), topHeightSpec);
        int rowHeight = topView.getMeasuredHeight();
        LayoutParams bottomLp = bottomView.getLayoutParams();
        int bottomWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), bottomLp.width);
        bottomView.measure(bottomWidthSpec, MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        dragRange = bottomView.getMeasuredWidth();
        setMeasuredDimension(width, resolveSize(rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!ensureChildren()) {
            return;
        }
        if (status == Status.Opened) {
            topLeft = -dragRange;
        }
        int left = getPaddingLeft() + topLeft;
        int top = getPaddingTop();
        topView.layout(left, top, left + topView.getMeasuredWidth(), top + topView.getMeasuredHeight());
        int bottomLeft = left + topView.getMeasuredWidth();
        bottomView.layout(bottomLeft, top, bottomLeft + bottomView.getMeasuredWidth(), top + bottomView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeAble || !ensureChildren()) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            moved = false;
        }
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        // An open row takes the tap on its content so that it can close.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isOpened() && ev.getX() < topView.getRight()) {
            return true;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeAble || !ensureChildren()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);
                if (dx > touchSlop || dy > touchSlop) {
                    moved = true;
                }
                if (dx > touchSlop && dx > dy && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    if (isOpened()) {
                        closeWithAnim();
                    } else {
                        performClick();
                    }
                }
                break;
            default:
                break;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void onTopMoved(int left) {
        topLeft = left;
        if (topLeft == 0) {
            dispatchStatus(Status.Closed);
        } else if (topLeft == -dragRange) {
            dispatchStatus(Status.Opened);
        } else {
            dispatchStatus(Status.Moving);
        }
    }

    private void dispatchStatus(Status newStatus) {
        Status old = status;
        status = newStatus;
        if (delegate == null || old == newStatus) {
            return;
        }
        if (newStatus == Status.Opened) {
            delegate.onSwipeItemLayoutOpened(this);
        } else if (newStatus == Status.Closed) {
            delegate.onSwipeItemLayoutClosed(this);
        } else if (old == Status.Closed) {
            delegate.onSwipeItemLayoutStartOpen(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return swipeAble && child == topView && dragRange > 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return dragRange;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int min = getPaddingLeft() - dragRange;
            int max = getPaddingLeft();
            return Math.max(min, Math.min(max, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return getPaddingTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            bottomView.offsetLeftAndRight(dx);
            onTopMoved(left - getPaddingLeft());
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int target;
            if (xvel < -MIN_FLING_VELOCITY) {
                target = -dragRange;
            } else if (xvel > MIN_FLING_VELOCITY) {
                target = 0;
            } else {
                target = topLeft < -dragRange / 2 ? -dragRange : 0;
            }
            if (dragHelper.settleCapturedViewAt(getPaddingLeft() + target, getPaddingTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeItemLayout.this);
            }
        }
    }

    public interface SwipeItemLayoutDelegate {
        /**
         * The row has opened fully.
         */
        void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout);

        /**
         * The row has closed fully.
         */
        void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout);

        /**
         * The row has started to open.
         */
        void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout);
    }
}
