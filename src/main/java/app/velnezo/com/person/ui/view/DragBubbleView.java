package app.velnezo.com.person.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Red unread-count bubble. It can be dragged with a finger: released far enough from its place
 * (more than four times its size) it is dismissed (hidden); otherwise it springs back.
 */
public class DragBubbleView extends AppCompatTextView {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private float downRawX;
    private float downRawY;
    private boolean dragging;
    private final int touchSlop;

    public DragBubbleView(Context context) {
        this(context, null);
    }

    public DragBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DragBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bubblePaint.setColor(0xFFFF3B30);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Never narrower than tall, so one digit gives a circle.
        int height = getMeasuredHeight();
        if (getMeasuredWidth() < height) {
            setMeasuredDimension(height, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        bubble.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bubble, radius, radius, bubblePaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (dragging || Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setTranslationX(dx);
                    setTranslationY(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                double distance = Math.hypot(getTranslationX(), getTranslationY());
                if (dragging && distance > 4 * Math.max(getWidth(), getHeight())) {
                    setVisibility(GONE);
                    setTranslationX(0);
                    setTranslationY(0);
                } else {
                    animate().translationX(0).translationY(0).setDuration(200).start();
                    if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
