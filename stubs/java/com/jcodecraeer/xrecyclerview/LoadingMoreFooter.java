// Stand-in for com.jcodecraeer.xrecyclerview.LoadingMoreFooter (the footer of the XRecyclerView
// fork the app uses, which is not on Maven Central): a progress bar and a text line whose content
// follows setState.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;
    /** The fork's "no content" state: the footer stays hidden and no more pages are asked for. */
    public static final int STATE_NOCONTENT = 3;

    private final ProgressBar progressBar;
    private final TextView textView;
    private int state = STATE_COMPLETE;

    public LoadingMoreFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(12);
        setPadding(0, pad, 0, pad);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar, new LayoutParams(dp(20), dp(20)));

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF999999);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(8);
        addView(textView, textParams);
        setState(STATE_COMPLETE);
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载...");
                show(true);
                break;
            case STATE_NOMORE:
                progressBar.setVisibility(View.GONE);
                textView.setText("没有更多了");
                show(true);
                break;
            default:
                // STATE_COMPLETE and STATE_NOCONTENT: nothing to show.
                progressBar.setVisibility(View.GONE);
                show(false);
                break;
        }
    }

    /**
     * A RecyclerView still gives a GONE item its measured height, so a hidden footer also gets
     * a height of 0.
     */
    private void show(boolean visible) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            setLayoutParams(params);
        }
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    int getState() {
        return state;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
