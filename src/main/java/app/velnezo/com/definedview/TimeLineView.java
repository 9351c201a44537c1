package app.velnezo.com.definedview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical time line: a line down the middle with a round node every radius distance, starting at
 * the top margin (which may be negative, so nodes continue from the row above). A head bitmap, when
 * set, replaces the first node.
 */
public class TimeLineView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF headBounds = new RectF();

    private int headRadius;
    private int radiusDistance;
    private int marginTop;
    private Bitmap bitmapHead;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headRadius = convertDIP2PX(context, 4);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(convertDIP2PX(context, 1));
        nodePaint.setColor(0xFF29A1F7);
    }

    public static int convertDIP2PX(Context context, int dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    public void setTimelineHeadRadius(int radius) {
        this.headRadius = radius;
        invalidate();
    }

    public void setBitmapHead(int resId) {
        this.bitmapHead = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        invalidate();
    }

    public void setTimelineRadiusDistance(int distance) {
        this.radiusDistance = distance;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        int height = getHeight();
        canvas.drawLine(cx, 0, cx, height, linePaint);
        int y = marginTop + headRadius;
        boolean first = true;
        while (y - headRadius <= height) {
            if (y + headRadius >= 0) {
                if (first && bitmapHead != null) {
                    headBounds.set(cx - headRadius, y - headRadius, cx + headRadius, y + headRadius);
                    canvas.drawBitmap(bitmapHead, null, headBounds, null);
                } else {
                    canvas.drawCircle(cx, y, headRadius, nodePaint);
                }
            }
            if (radiusDistance <= 0) {
                break;
            }
            first = false;
            y += radiusDistance;
        }
    }
}
