package app.velnezo.com.person.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Titled list block: a label (tv_name) above a RecyclerView (item_recyclerview) whose layout
 * manager and adapter the screen sets.
 */
public class NewItemRecyclerView extends LinearLayout {

    public TextView tv_name;
    public RecyclerView item_recyclerview;

    public NewItemRecyclerView(Context context) {
        this(context, null);
    }

    public NewItemRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewItemRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int pad = DensityUtils.dp2px(context, 15);
        tv_name = new TextView(context);
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_name.setTextColor(0xFF333333);
        tv_name.setPadding(pad, DensityUtils.dp2px(context, 12), pad, DensityUtils.dp2px(context, 8));
        addView(tv_name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        item_recyclerview = new RecyclerView(context);
        item_recyclerview.setNestedScrollingEnabled(false);
        addView(item_recyclerview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
