package app.velnezo.com.person.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb (on: thumb right, blue track). A tap
 * flips it and reports the new state to the OnChangedListener; setCheck and setSelected set the
 * state without reporting.
 */
public class SwitchButton extends View implements View.OnClickListener {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnChangedListener onChangedListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbPaint.setShadowLayer(2, 0, 1, 0x33000000);
        setLayerType(LAYER_TYPE_SOFTWARE, thumbPaint);
        setOnClickListener(this);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.onChangedListener = listener;
    }

    public void setCheck(boolean check) {
        checked = check;
        super.setSelected(check);
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        setCheck(selected);
    }

    @Override
    public void onClick(View v) {
        setCheck(!checked);
        if (onChangedListener != null) {
            onChangedListener.OnChanged(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        float radius = height / 2f;
        trackPaint.setColor(checked ? 0xFF29A1F7 : 0xFFDDDDDD);
        canvas.drawRoundRect(track, radius, radius, trackPaint);
        float inset = Math.max(2f, height / 15f);
        float cx = checked ? track.right - radius : track.left + radius;
        canvas.drawCircle(cx, track.centerY(), radius - inset, thumbPaint);
    }

    public interface OnChangedListener {
        void OnChanged(View v, boolean checkState);
    }
}
