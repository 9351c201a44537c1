/*
 * Job-intention card that inflates layout_text_recycle_item2 and exposes its title, add label,
 * seven detail TextViews, flow label layout and intention container as public fields. setType
 * takes a string code and makes one section visible; getType returns the code. All children are
 * found in the constructor, so setType can be called right after the view is built.
 */
package app.velnezo.com.definedview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import cn.lankton.flowlayout.FlowLayout;

/**
 * 求职意向
 */
public class TextRecycleView2 extends LinearLayout {
    public TextView mTvLeft;
    public TextView tvAdd, position_tv, address_tv, salary_tv, industry_tv, scaleofcompany_tv, status_tv, advantage_tv;
    public RelativeLayout intention_rl;
    public FlowLayout fl_label;

    private Context mContext;
    private ProgressBar mProgressBar;
    /*1标签云
    * 0时职位等信息
    * 2时更多*/
    private String type = "0";

    public TextRecycleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {

        LayoutInflater.from(mContext).inflate(R.layout.layout_text_recycle_item2, this);

        mTvLeft = (TextView) findViewById(R.id.tvLeft);
        tvAdd = (TextView) findViewById(R.id.tvAdd);

        position_tv = (TextView) findViewById(R.id.position_tv);//职位
        address_tv = (TextView) findViewById(R.id.address_tv);//地址
        salary_tv = (TextView) findViewById(R.id.salary_tv);//月薪
        industry_tv = (TextView) findViewById(R.id.industry_tv);//期望行业
        scaleofcompany_tv = (TextView) findViewById(R.id.scaleofcompany_tv);//公司规模
        status_tv = (TextView) findViewById(R.id.status_tv);//目前状态
        advantage_tv = (TextView) findViewById(R.id.advantage_tv);//自荐位

        fl_label = (FlowLayout) findViewById(R.id.fl_label);
        intention_rl = (RelativeLayout) findViewById(R.id.intention_rl);

        mProgressBar = (ProgressBar) findViewById(R.id.mProgressBar);
    }


    public ProgressBar getmProgressBar() {
        return mProgressBar;
    }

    public void setmProgressBar(ProgressBar mProgressBar) {
        this.mProgressBar = mProgressBar;
    }

    public void setTvDrawablesId(int drawableRes, TextView textView) {
        // Start-side icon at its own size; the zeros clear the other sides.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setTvDrawables(@Nullable Drawable end, TextView textView) {
        // Uses the drawable's existing bounds; null clears every side.
        textView.setCompoundDrawables(null, null, end, null);
    }

    public TextView getTvLeftView() {
        return mTvLeft;
    }

    public void setTvLeft(String left) {
        mTvLeft.setText(left);
    }

    public void setTvLeft(int left) {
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

    public String getType() {
        // Maps a null field to an empty string, so callers can compare the result without a null
        // check.
        return type == null ? "" : type;
    }

    /**
     * A null type is stored, and then equals throws a NullPointerException.
     */
    public void setType(String type) {
        this.type = type;
        // Each branch only shows a section and never hides one. Going from "0" to "1" leaves
        // intention_rl visible as well, and any other code changes only the field.
        if (type.equals("0")) {
            intention_rl.setVisibility(VISIBLE);
        } else if (type.equals("1")) {
            fl_label.setVisibility(VISIBLE);
        } else if (type.equals("2")) {
            advantage_tv.setVisibility(VISIBLE);
        }

    }
}
