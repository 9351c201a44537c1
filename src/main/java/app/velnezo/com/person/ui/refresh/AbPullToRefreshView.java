package app.velnezo.com.person.ui.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pull to refresh around one scrolling child (list, scroll view...). Pulling down at the top shows
 * the header; released past it, the header stays with a spinner and the header listener runs
 * until onHeaderRefreshFinish. Pulling up at the bottom does the same with the footer and the
 * footer listener (onFooterLoadFinish).
 */
public class AbPullToRefreshView extends ViewGroup {

    private static final int MODE_NONE = 0;
    private static final int MODE_HEADER = 1;
    private static final int MODE_FOOTER = 2;

    private final Indicator headerView;
    private final Indicator footerView;
    private View contentView;

    private OnHeaderRefreshListener headerRefreshListener;
    private OnFooterRefreshListener footerRefreshListener;

    private final int touchSlop;
    private float lastY;
    private float downY;
    private int mode = MODE_NONE;
    private boolean refreshing;
    /**
     * Vertical shift of the content: positive shows the header, negative the footer.
     */
    private int offset;
    private ValueAnimator animator;

    public AbPullToRefreshView(Context context) {
        this(context, null);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = new Indicator(context, "下拉刷新", "松开刷新", "正在刷新...");
        footerView = new Indicator(context, "上拉加载更多", "松开加载更多", "正在加载...");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        addView(headerView);
        addView(footerView);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.headerRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        this.footerRefreshListener = listener;
    }

    public void onHeaderRefreshFinish() {
        if (mode == MODE_HEADER || offset > 0) {
            finishRefresh();
        }
    }

    public void onFooterLoadFinish() {
        if (mode == MODE_FOOTER || offset < 0) {
            finishRefresh();
        }
    }

    private void finishRefresh() {
        refreshing = false;
        mode = MODE_NONE;
        headerView.setState(Indicator.PULL);
        footerView.setState(Indicator.PULL);
        animateTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (contentView != null) {
            contentView.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headerView.measure(childWidthSpec, unspecified);
        footerView.measure(childWidthSpec, unspecified);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        headerView.layout(0, offset - headerView.getMeasuredHeight(), width, offset);
        if (contentView != null) {
            contentView.layout(0, offset, width, offset + height);
        }
        footerView.layout(0, offset + height, width, offset + height + footerView.getMeasuredHeight());
    }

    private void setOffset(int value) {
        offset = value;
        requestLayout();
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private boolean contentAtTop() {
        return contentView == null || !contentView.canScrollVertically(-1);
    }

    private boolean contentAtBottom() {
        return contentView == null || !contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    if (dy > 0 && headerRefreshListener != null && contentAtTop()) {
                        mode = MODE_HEADER;
                    } else if (dy < 0 && footerRefreshListener != null && contentAtBottom()) {
                        mode = MODE_FOOTER;
                    }
                    if (mode != MODE_NONE) {
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || mode == MODE_NONE) {
            return mode != MODE_NONE || super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (event.getY() - lastY) / 2f;
                lastY = event.getY();
                if (mode == MODE_HEADER) {
                    int value = Math.max(0, Math.min(getHeight() / 2, (int) (offset + dy)));
                    setOffset(value);
                    headerView.setState(value >= headerView.getMeasuredHeight() ? Indicator.RELEASE : Indicator.PULL);
                } else {
                    int value = Math.min(0, Math.max(-getHeight() / 2, (int) (offset + dy)));
                    setOffset(value);
                    footerView.setState(-value >= footerView.getMeasuredHeight() ? Indicator.RELEASE : Indicator.PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == MODE_HEADER && offset >= headerView.getMeasuredHeight()) {
                    refreshing = true;
                    headerView.setState(Indicator.LOADING);
                    animateTo(headerView.getMeasuredHeight());
                    headerRefreshListener.onHeaderRefresh(this);
                } else if (mode == MODE_FOOTER && -offset >= footerView.getMeasuredHeight()) {
                    refreshing = true;
                    footerView.setState(Indicator.LOADING);
                    animateTo(-footerView.getMeasuredHeight());
                    footerRefreshListener.onFooterRefresh(this);
                } else {
                    mode = MODE_NONE;
                    animateTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(AbPullToRefreshView view);
    }

    /**
     * Header or footer row: a spinner while loading and a status text.
     */
    private static class Indicator extends LinearLayout {
        static final int PULL = 0;
        static final int RELEASE = 1;
        static final int LOADING = 2;

        private final String[] texts;
        private final ProgressBar progress;
        private final TextView label;

        Indicator(Context context, String pull, String release, String loading) {
            super(context);
            texts = new String[]{pull, release, loading};
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progress.setVisibility(GONE);
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            label = new TextView(context);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(0xFF999999);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = pad / 2;
            addView(label, lp);
            setState(PULL);
        }

        void setState(int state) {
            label.setText(texts[state]);
            progress.setVisibility(state == LOADING ? VISIBLE : GONE);
        }
    }
}
