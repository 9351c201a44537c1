package app.velnezo.com.person.ui.message.phonebook.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical bar of index letters (the list's section letters). Touching and sliding reports the
 * start, every letter change and the end of the touch to the listener.
 */
public class IndexBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> navigators = new ArrayList<>();
    private OnTouchingLetterChangeListener listener;
    private int focusIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNavigators(List<String> list) {
        navigators.clear();
        if (list != null) {
            navigators.addAll(list);
        }
        focusIndex = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (navigators.isEmpty()) {
            return;
        }
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / navigators.size();
        for (int i = 0; i < navigators.size(); i++) {
            paint.setColor(i == focusIndex ? 0xFF29A1F7 : 0xFF666666);
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(navigators.get(i), getWidth() / 2f, y, paint);
        }
    }

    private int indexAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0 || navigators.isEmpty()) {
            return -1;
        }
        int index = (int) ((y - getPaddingTop()) / height * navigators.size());
        return Math.max(0, Math.min(index, navigators.size() - 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = indexAt(event.getY());
        if (index < 0) {
            return super.onTouchEvent(event);
        }
        String letter = navigators.get(index);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                focusIndex = index;
                if (listener != null) {
                    listener.onTouchingStart(letter);
                    listener.onTouchingLetterChanged(letter);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (index != focusIndex) {
                    focusIndex = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letter);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                focusIndex = -1;
                if (listener != null) {
                    listener.onTouchingEnd(letter);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public interface OnTouchingLetterChangeListener {
        void onTouchingStart(String s);

        void onTouchingLetterChanged(String s);

        void onTouchingEnd(String s);
    }
}
