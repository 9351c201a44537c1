package app.velnezo.com.share;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of two figures, each a value (tv_first, tv_two) above its label (tv_first_tag, tv_two_tag),
 * split by a thin line.
 */
public class Card2ItemView extends LinearLayout {
    public TextView tv_first;
    public TextView tv_first_tag;
    public TextView tv_two;
    public TextView tv_two_tag;

    public Card2ItemView(Context context) {
        this(context, null);
    }

    public Card2ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tv_first = value(context);
        tv_first_tag = label(context);
        tv_two = value(context);
        tv_two_tag = label(context);
        addView(column(context, tv_first, tv_first_tag));
        addView(DialogViews.line(context, true), new LayoutParams(Math.max(1, DialogViews.dp(context, 0.5f)),
                DialogViews.dp(context, 30)));
        addView(column(context, tv_two, tv_two_tag));
    }

    private LinearLayout column(Context context, TextView value, TextView label) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        int pad = DialogViews.dp(context, 10);
        column.setPadding(0, pad, 0, pad);
        column.addView(value);
        column.addView(label);
        column.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    private TextView value(Context context) {
        TextView view = new TextView(context);
        view.setTextSize(16);
        view.setTextColor(DialogViews.TEXT_DARK);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private TextView label(Context context) {
        TextView view = new TextView(context);
        view.setTextSize(12);
        view.setTextColor(Color.parseColor("#999999"));
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
