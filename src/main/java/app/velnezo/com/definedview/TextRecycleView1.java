/*
 * Same header-plus-list view as TextRecycleView, built from layout_text_recycle_item1. It adds a
 * public bottom container and divider but has no no-more label. All children are found in the
 * constructor. The two reference setters only change the stored fields and do not change the
 * layout.
 */
package app.velnezo.com.definedview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TextRecycleView1 extends LinearLayout {
    private TextView mTvLeft;
    private TextView tvAdd;
    private Context mContext;
    private ProgressBar mProgressBar;
    private XRecyclerView xrv_items;
    public LinearLayout bottom_ll;
    public View line_view;

    public TextRecycleView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {

        // Inflating with this as the root puts the children under this LinearLayout before the
        // lookups run.
        LayoutInflater.from(mContext).inflate(R.layout.layout_text_recycle_item1, this);

        bottom_ll = (LinearLayout) findViewById(R.id.bottom_ll);
        xrv_items = (XRecyclerView) findViewById(R.id.xrv_items);
        mTvLeft = (TextView) findViewById(R.id.tvLeft);
        tvAdd = (TextView) findViewById(R.id.tvAdd);
        line_view = findViewById(R.id.line_view);
        mProgressBar = (ProgressBar) findViewById(R.id.mProgressBar);
    }

    public LinearLayout getBottomLl() {
        return bottom_ll;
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
        // Start-side icon at its own size; the zeros clear the other sides.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setTvDrawables(@Nullable Drawable end, TextView textView) {
        // Needs bounds already set on the drawable. It replaces any start or left icon, because
        // the other sides are set to null.
        textView.setCompoundDrawables(null, null, end, null);
    }

    public TextView getTvLeftView() {
        return mTvLeft;
    }

    public void setTvLeft(String left) {
        mTvLeft.setText(left);
    }

    public void setTvLeft(int left) {
        // Resource id overload; the String version shows the text as given.
        mTvLeft.setText(left);
    }

    public TextView getTvAddView() {
        return tvAdd;
    }

    public void setTvAddView(String right) {
        tvAdd.setText(right);
    }

    public void setTvAddView(int right) {
        // A resource id, not a number to show.
        tvAdd.setText(right);
    }

}
