/*
 * A reusable row view that inflates a logo-and-name layout into itself and hands out its name
 * text, company image and progress bar through getters. Only the two-argument constructor, which
 * XML inflation uses, inflates the layout and fills these fields.
 */
package app.velnezo.com.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;

public class ItemRightImgView extends RelativeLayout{

    private TextView tv_name;
    private CustomImageView iv_company_icon;
    private Context mContext;
    private ProgressBar mProgressBar;

    public ItemRightImgView(Context context) {
        super(context);
    }

    /**
     * 在布局中调用
     *
     * @param context
     * @param attrs
     */
    public ItemRightImgView(Context context,
                            AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initModule();

    }

    public  void initModule() {
        // Because this view is passed as the root, inflate attaches the layout's children here and
        // returns this view. So include is this view, and the background below is set on it.
        View include = LayoutInflater.from(mContext).inflate(
                R.layout.item_company_logo, this);
        include.setBackgroundColor(getResources().getColor(R.color.app_white));
        tv_name= (TextView) include.findViewById(R.id.tv_name);
        iv_company_icon= (CustomImageView) include.findViewById(R.id.iv_company_icon);
        mProgressBar= (ProgressBar) include.findViewById(R.id.mProgressBar);
    }

    public TextView getTv_name() {
        return tv_name;
    }

    /**
     * Only the field changes; the child already placed in the layout stays where it is.
     */
    public void setTv_name(TextView tv_name) {
        this.tv_name = tv_name;
    }

    public CustomImageView getIv_company_icon() {
        return iv_company_icon;
    }

    public void setIv_company_icon(CustomImageView iv_company_icon) {
        this.iv_company_icon = iv_company_icon;
    }

    public ProgressBar getmProgressBar() {
        return mProgressBar;
    }

    public void setmProgressBar(ProgressBar mProgressBar) {
        this.mProgressBar = mProgressBar;
    }
}
