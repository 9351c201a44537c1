package app.velnezo.com.person.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

/**
 * Form row: a name on the left and the chosen value on the right (grey hint while empty). The
 * name, value and hint come from the name/value/hint attributes or the setters.
 */
public class ItemSelectedView extends LinearLayout {

    private final TextView tv_name;
    private final TextView tv_value;

    public ItemSelectedView(Context context) {
        this(context, null);
    }

    public ItemSelectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int minHeight = DensityUtils.dp2px(context, 50);
        setMinimumHeight(minHeight);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int pad = DensityUtils.dp2px(context, 15);
            setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        }

        tv_name = new TextView(context);
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_name.setTextColor(0xFF333333);
        addView(tv_name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tv_value = new TextView(context);
        tv_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_value.setTextColor(0xFF666666);
        tv_value.setHintTextColor(0xFFBBBBBB);
        tv_value.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        LayoutParams valueLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        valueLp.leftMargin = DensityUtils.dp2px(context, 10);
        addView(tv_value, valueLp);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemSelectedView, defStyleAttr, 0);
        tv_name.setText(a.getString(R.styleable.ItemSelectedView_name));
        tv_value.setText(a.getString(R.styleable.ItemSelectedView_value));
        tv_value.setHint(a.getString(R.styleable.ItemSelectedView_hint));
        a.recycle();
    }

    public void setName(String name) {
        tv_name.setText(name);
    }

    public void setValue(String value) {
        tv_value.setText(value);
    }

    public TextView getTv_value() {
        return tv_value;
    }
}
