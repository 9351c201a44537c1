/*
 * A LinearLayout that inflates a fixed item layout into itself and shows a title row with a fold
 * or edit label above a body area. The body shows the plain content text, a caller-supplied view
 * placed in the content container, or a flow of tag views. setContentView hides the text and tag
 * flow, while a non-empty setContent detaches the custom view and shows the text again. initView
 * runs from the constructor and fills every field, and every setter and accessor relies on that.
 */
package app.velnezo.com.definedview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.util.DensityUtil;

import cn.lankton.flowlayout.FlowLayout;

/***
 * 条目布局
 */
public class CompanyHomeItemView extends LinearLayout {

    private Context mContext;
    private TextView titleView;
    private TextView foldView;
    private TextView contentView;
    private TextView editView;
    private LinearLayout contentContainer;
    private View mNewView;
    private FlowLayout fl_tag;

    public CompanyHomeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /***
     * 设置Title视图的logo
     */
    public void setTitleViewLogo(int drawableid) {
        // The drawable id goes in the start slot; passing 0 for the other three slots clears any
        // drawable there.
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableid, 0, 0, 0);
    }

    /***
     * 添加自定义的tag标签view，支持换行
     */
    public void addTagView(View view) {
        // Each tag gets wrap_content size and a 5dp margin on every side, converted to pixels for
        // the device density, so wrapped rows stay evenly spaced.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtil.dip2px(mContext, 5.0f);
        params.rightMargin = DensityUtil.dip2px(mContext, 5.0f);
        params.topMargin = DensityUtil.dip2px(mContext, 5.0f);
        params.bottomMargin = DensityUtil.dip2px(mContext, 5.0f);
        fl_tag.addView(view, params);

    }

    public void setContentView(View newView) {
        mNewView = newView;
        // Removing the view from the container first lets the same view be passed again without
        // being added twice.
        contentContainer.removeView(mNewView);
        contentContainer.addView(mNewView);
        mNewView.setVisibility(VISIBLE);
        fl_tag.setVisibility(GONE);
        contentView.setVisibility(GONE);
    }

    public void setFoldViewDrawables(@Nullable Drawable right) {
        // Unlike the logo setter, this uses the drawable's own bounds, so the caller must set them
        // first or nothing is drawn.
        foldView.setCompoundDrawables(null, null, right, null);
    }

    private void initView() {
        //设置默认的条目布局
        LayoutInflater.from(mContext).inflate(R.layout.layout_company_home_item, this);

        fl_tag = (FlowLayout) findViewById(R.id.fl_tag);
        titleView = (TextView) findViewById(R.id.title);
        foldView = (TextView) findViewById(R.id.fold);
        contentView = (TextView) findViewById(R.id.content);
        contentContainer = (LinearLayout) findViewById(R.id.ll_content);
        editView = (TextView) findViewById(R.id.edit);
    }

    public TextView getEditView() {
        return editView;
    }

    /**
     * This swaps the fold label for the edit label; nothing in this class reverses it.
     */
    public void showEditView() {
        editView.setVisibility(VISIBLE);
        foldView.setVisibility(GONE);
    }

    public FlowLayout getFltag() {
        return fl_tag;
    }

    /**
     * Only the field changes: later addTagView and setContentView calls act on the new FlowLayout,
     * and this method does not add it to the layout.
     */
    public void setFltag(FlowLayout fl_tag) {
        this.fl_tag = fl_tag;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int resid) {
        titleView.setText(resid);
    }

    public TextView getFoldView() {
        return foldView;
    }

    public void setFoldView(String s) {
        foldView.setText(s);
    }

    public void setFoldView(int resid) {
        foldView.setText(resid);
    }

    public TextView getContentView() {
        return contentView;
    }

    public void setContent(String content) {
        // Null or empty content hides the text but leaves any custom view as it was.
        if (!TextUtils.isEmpty(content)) {
            if (mNewView != null) {
                // The custom view is hidden and detached so the text takes its place. mNewView
                // keeps the reference, so setContentView can add it back later.
                mNewView.setVisibility(GONE);
                contentContainer.removeView(mNewView);
            }
            contentView.setVisibility(VISIBLE);
            contentView.setText(content);
        } else {
            contentView.setVisibility(GONE);
        }
    }

    /**
     * Unlike the String overload, this does not detach a custom view, so both can show at once.
     */
    public void setContent(int resid) {
        contentView.setVisibility(VISIBLE);
        contentView.setText(resid);
    }
}
