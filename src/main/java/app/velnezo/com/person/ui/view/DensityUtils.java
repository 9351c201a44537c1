package app.velnezo.com.person.ui.view;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversion for views built in code.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp to whole pixels, rounded.
     */
    public static int dp2px(Context context, float dpVal) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.getResources().getDisplayMetrics()));
    }
}
