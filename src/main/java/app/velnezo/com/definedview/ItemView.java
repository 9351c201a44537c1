/*
 * Inflates view_item into this RelativeLayout and keeps its left label, right label, row container
 * and divider, so callers can change them directly. Both constructors store the context and run
 * initView, so every child field is set before any setter runs. The drawable setters use that
 * stored context to load resources.
 */
package app.velnezo.com.definedview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

/**
 * Compound row whose children come from view_item.
 */
public class ItemView extends RelativeLayout {

    private Context context;
    private TextView tv_left;
    public TextView tvRight;
    public RelativeLayout item_rl;
    public View line_view;

    public ItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children to this layout, so view is this
        // ItemView itself and the lookups search its subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.view_item, this);
        setTv_left((TextView) view.findViewById(R.id.tv_left));
        tvRight = (TextView) view.findViewById(R.id.tvRight);
        item_rl = (RelativeLayout) view.findViewById(R.id.item_rl);
        line_view = view.findViewById(R.id.line_view);
    }


    /**
     * 设置分割线的显示隐藏
     * @param visible
     */
    public void setLine_view(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden divider also gives up its space.
        line_view.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 隐藏TvRight的xml设置的图片
     */
    public void setTvRightGone() {
        // Clears all four compound drawables, which removes any icon set in XML on any side.
        tvRight.setCompoundDrawables(null,null,null,null);
    }

    public void setTv_left(int drawable) {
        Drawable left = context.getResources().getDrawable(drawable);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set here
        // to its minimum width and height.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        getTv_left().setCompoundDrawables(left, null, null, null);
    }

    public void setTv_left(int drawable,int mDp) {
        Drawable left = context.getResources().getDrawable(drawable);
        // mDp is used directly as pixel bounds with no dp conversion. For example, 48 gives a 48
        // by 48 pixel icon.
        left.setBounds(0,0,mDp,mDp);
        getTv_left().setCompoundDrawables(left,null,null,null);
    }

    public TextView getTv_left() {
        return tv_left;
    }

    public void setTv_left(TextView tv_left) {
        this.tv_left = tv_left;
    }

}
