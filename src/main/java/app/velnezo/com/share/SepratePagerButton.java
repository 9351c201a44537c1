package app.velnezo.com.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Two joined buttons that switch between two pages; the selected one is filled white. The page
 * sets their texts, clicks and selection.
 */
public class SepratePagerButton extends LinearLayout {
    private final Button leftBtn;
    private final Button rightBtn;

    public SepratePagerButton(Context context) {
        this(context, null);
    }

    public SepratePagerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float radius = DialogViews.dp(context, 4);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.TRANSPARENT);
        frame.setStroke(Math.max(1, DialogViews.dp(context, 1)), Color.WHITE);
        frame.setCornerRadius(radius);
        setBackground(frame);
        leftBtn = button(context, new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
        rightBtn = button(context, new float[]{0, 0, radius, radius, radius, radius, 0, 0});
        addView(leftBtn);
        addView(rightBtn);
    }

    public Button getLeftBtn() {
        return leftBtn;
    }

    public Button getRightBtn() {
        return rightBtn;
    }

    private Button button(Context context, float[] radii) {
        Button button = new Button(context);
        button.setAllCaps(false);
        button.setTextSize(14);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        int padV = DialogViews.dp(context, 5);
        int padH = DialogViews.dp(context, 14);
        button.setPadding(padH, padV, padH, padV);
        GradientDrawable selected = new GradientDrawable();
        selected.setColor(Color.WHITE);
        selected.setCornerRadii(radii);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(Color.TRANSPARENT);
        normal.setCornerRadii(radii);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, selected);
        background.addState(new int[]{}, normal);
        button.setBackground(background);
        button.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }
}
