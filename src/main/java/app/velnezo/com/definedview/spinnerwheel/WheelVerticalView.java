package app.velnezo.com.definedview.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The spinner wheel to place in layouts (for example R.id.year .. R.id.second in
 * layout_date_time_picker, R.id.prov and R.id.city of the address picker).
 */
public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context) {
        super(context);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
