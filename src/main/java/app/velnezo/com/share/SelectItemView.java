/*
 * A reusable row view with a name, an icon, a divider line and a container, inflated into itself
 * from the select-item layout. The two-argument constructor, used by XML inflation, builds the
 * layout and fills the fields. The getters hand those child views to callers, who set text and
 * images on them.
 */
package app.velnezo.com.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

public class SelectItemView extends RelativeLayout{

    private TextView textName;
    private View lineView;
    private ImageView iconIv;
    private RelativeLayout itemRl;
    private Context mContext;

    public SelectItemView(Context context) {
        super(context);
    }

    /**
     * 在布局中调用
     *
     * @param context
     * @param attrs
     */
    public SelectItemView(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initModule();

    }

    public  void initModule() {
        View include = LayoutInflater.from(mContext).inflate(
                R.layout.select_item_view, this);
        include.setBackgroundColor(getResources().getColor(R.color.app_white));

        // Looking up children on this view finds the same ones as on include, because inflating
        // with this view as root returns this view.
        itemRl= (RelativeLayout) findViewById(R.id.item_rl);
        textName= (TextView) findViewById(R.id.text_name);
        lineView= findViewById(R.id.line_view);
        iconIv= (ImageView) findViewById(R.id.icon_iv);
    }

    public TextView getTextName() {
        return textName;
    }

    /**
     * Only the stored reference changes; the displayed child is not replaced.
     */
    public void setTextName(TextView textName) {
        this.textName = textName;
    }

    public View getLineView() {
        return lineView;
    }

    public void setLineView(View lineView) {
        this.lineView = lineView;
    }

    public ImageView getIconIv() {
        return iconIv;
    }

    public void setIconIv(ImageView iconIv) {
        this.iconIv = iconIv;
    }

    public RelativeLayout getItemRl() {
        return itemRl;
    }

    public void setItemRl(RelativeLayout itemRl) {
        this.itemRl = itemRl;
    }
}
