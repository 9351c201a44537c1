/*
 * Header-plus-list view that inflates layout_text_recycle_item and exposes its left title, add
 * label, no-more label, progress bar and XRecyclerView. The fields are filled in the constructor,
 * before any accessor can be used. setXrvItems and setmProgressBar only replace the stored
 * reference, so the views already inflated in the layout stay where they are.
 */
package app.velnezo.com.definedview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TextRecycleView extends LinearLayout {
    private TextView mTvLeft;
    private TextView tvAdd, tv_nomore;
    private Context mContext;
    private ProgressBar mProgressBar;
    private XRecyclerView xrv_items;

    public TextRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    private void initView() {
        // Attaches the inflated children to this layout, which is why findViewById finds them
        // directly.
        LayoutInflater.from(mContext).inflate(R.layout.layout_text_recycle_item, this);

        xrv_items = (XRecyclerView) findViewById(R.id.xrv_items);
        mTvLeft = (TextView) findViewById(R.id.tvLeft);
        tvAdd = (TextView) findViewById(R.id.tvAdd);
        tv_nomore = (TextView) findViewById(R.id.tv_nomore);
        mProgressBar = (ProgressBar) findViewById(R.id.mProgressBar);
    }

    public TextView getTv_nomore() {
        return tv_nomore;
    }

    public ProgressBar getmProgressBar() {
        return mProgressBar;
    }

    public void setmProgressBar(ProgressBar mProgressBar) {
        this.mProgressBar = mProgressBar;
    }

    public void setXrvItems(XRecyclerView xRecyclerView) {
        this.xrv_items = xRecyclerView;
    }

    public XRecyclerView getXrv_items() {
        return xrv_items;
    }

    public void setTvDrawablesId(int drawableRes, TextView textView) {
        // Places the resource at the start side with its own size, and the zeros clear the other
        // three sides. In right-to-left layouts the start side is the right.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setTvDrawables(@Nullable Drawable end, TextView textView) {
        // Uses the bounds already on the drawable and clears the other sides. A null end removes
        // all compound drawables.
        textView.setCompoundDrawables(null, null, end, null);
    }

    public TextView getTvLeftView() {
        return mTvLeft;
    }

    public void setTvLeft(String left) {
        // The String overload shows the text as given.
        mTvLeft.setText(left);
    }

    public void setTvLeft(int left) {
        // The int overload is looked up as a string resource id.
        mTvLeft.setText(left);
    }

    public TextView getTvAddView() {
        return tvAdd;
    }

    public void setTvAddView(String right) {
        tvAdd.setText(right);
    }

    public void setTvAddView(int right) {
        tvAdd.setText(right);
    }

}
