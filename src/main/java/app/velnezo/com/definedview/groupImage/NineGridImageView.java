package app.velnezo.com.definedview.groupImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out its children (at most nine shown) as a square grid: one child fills the view, two to
 * four use two columns, more use three. Cells are square and separated by a 2dp gap.
 */
public class NineGridImageView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private final int gap;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    private int visibleCount() {
        return Math.min(getChildCount(), MAX_COUNT);
    }

    private int columns(int count) {
        if (count <= 1) {
            return 1;
        }
        return count <= 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = visibleCount();
        int columns = columns(count);
        int rows = count == 0 ? 0 : (count + columns - 1) / columns;
        int inner = width - getPaddingLeft() - getPaddingRight();
        int cell = columns == 0 ? 0 : (inner - gap * (columns - 1)) / columns;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i < MAX_COUNT) {
                int spec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
                child.measure(spec, spec);
            }
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = visibleCount();
        int columns = columns(count);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i >= MAX_COUNT) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
