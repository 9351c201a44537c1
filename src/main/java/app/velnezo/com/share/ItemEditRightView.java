/*
 * Compound row view that inflates item_edit_right_view into itself, with a white background, and
 * exposes its title TextView and value EditText. Only the constructor that takes an AttributeSet
 * inflates. The one-argument constructor leaves both fields and mContext null.
 */
package app.velnezo.com.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

/**
 * 右边编辑框控件
 */
public class ItemEditRightView extends RelativeLayout {

    private Context mContext;
    private TextView project_name;          //标题
    private EditText project_name_et;        //数值
    public ItemEditRightView(Context context) {
        super(context);
    }

    public ItemEditRightView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext =  context;
        initModule();
    }

    public void initModule() {
        // Because this view is passed as the root, inflate returns the view itself, so the white
        // background and the findViewById lookups apply to this layout.
        final View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_edit_right_view, this);
        inflate.setBackgroundColor(getResources().getColor(R.color.app_white));
        project_name = (TextView)inflate.findViewById(R.id.project_name);
        project_name_et = (EditText) inflate.findViewById(R.id.project_name_et);
    }

    public TextView getProject_name() {
        return project_name;
    }

    /**
     * Replaces the stored reference only; the inflated view on screen stays the same.
     */
    public void setProject_name(TextView project_name) {
        this.project_name = project_name;
    }

    public EditText getProject_name_et() {
        return project_name_et;
    }

    public void setProject_name_et(EditText project_name_et) {
        this.project_name_et = project_name_et;
    }
}
