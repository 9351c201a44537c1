package app.velnezo.com.person.ui.message.phonebook.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

/**
 * Section bars for a vertical LinearLayoutManager list. The map gives, for each adapter position
 * that starts a section, the section's text. A bar is drawn above each such item, and the bar of
 * the section at the top of the list stays pinned there until the next section's bar pushes it up.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {

    private final Map<Integer, String> headers;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int textStartMargin;
    private final float textBaselineOffset;

    public FloatingBarItemDecoration(Context context, Map<Integer, String> headers) {
        this.headers = headers;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (24 * density);
        textStartMargin = (int) (15 * density);
        backgroundPaint.setColor(0xFFF2F2F2);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        textBaselineOffset = (titleHeight - (metrics.bottom - metrics.top)) / 2f - metrics.top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, headers.containsKey(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (headers.containsKey(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getTop() - params.topMargin;
                drawBar(c, left, right, bottom - titleHeight, headers.get(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String text = sectionOf(position);
        if (text == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next section's bar pushes the pinned one out of the way.
        if (headers.containsKey(position + 1) && first.getBottom() < top + titleHeight) {
            top = first.getBottom() - titleHeight;
        }
        drawBar(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, text);
    }

    /**
     * Text of the section containing position, or null before the first section.
     */
    private String sectionOf(int position) {
        String text = null;
        int best = -1;
        for (Map.Entry<Integer, String> entry : headers.entrySet()) {
            int start = entry.getKey();
            if (start <= position && start > best) {
                best = start;
                text = entry.getValue();
            }
        }
        return text;
    }

    private void drawBar(Canvas c, int left, int right, int top, String text) {
        c.drawRect(left, top, right, top + titleHeight, backgroundPaint);
        if (text != null) {
            c.drawText(text, left + textStartMargin, top + textBaselineOffset, textPaint);
        }
    }
}
