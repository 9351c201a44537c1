// Part of the stand-in for the com.jcodecraeer.xrecyclerview fork (not on Maven Central): the
// pull-to-refresh header that XRecyclerView keeps as its first item. Its height follows the drag.
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class RefreshHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    private final ProgressBar progressBar;
    private final TextView textView;
    private final int fullHeight;
    private int state = STATE_NORMAL;
    private ValueAnimator animator;

    RefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        fullHeight = dp(50);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(dp(20), dp(20)));

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF999999);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(8);
        addView(textView, textParams);
        setState(STATE_NORMAL);
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                progressBar.setVisibility(View.GONE);
                textView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在刷新...");
                break;
            case STATE_DONE:
                progressBar.setVisibility(View.GONE);
                textView.setText("刷新完成");
                break;
            default:
                progressBar.setVisibility(View.GONE);
                textView.setText("下拉刷新");
                break;
        }
    }

    int getVisibleHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        return params == null ? 0 : Math.max(params.height, 0);
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = Math.max(height, 0);
        setLayoutParams(params);
    }

    /** Grows or shrinks the header by a drag distance (already divided by the drag ratio). */
    void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            cancelAnimation();
            setVisibleHeight((int) delta + getVisibleHeight());
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > fullHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** Called when the finger lifts. Returns true when a refresh starts. */
    boolean releaseAction() {
        boolean startRefresh = false;
        if (getVisibleHeight() > fullHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            startRefresh = true;
        }
        animateTo(state == STATE_REFRESHING ? fullHeight : 0);
        return startRefresh;
    }

    /** Shows the header in its refreshing state without a drag (XRecyclerView.setRefreshing). */
    void startRefreshing() {
        setState(STATE_REFRESHING);
        animateTo(fullHeight);
    }

    boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    void refreshComplete() {
        if (state != STATE_REFRESHING) {
            if (getVisibleHeight() > 0) {
                animateTo(0);
            }
            setState(STATE_NORMAL);
            return;
        }
        setState(STATE_DONE);
        // "刷新完成" stays up briefly, then the header folds away unless a new refresh began.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_DONE) {
                    animateTo(0);
                    setState(STATE_NORMAL);
                }
            }
        }, 200);
    }

    void reset() {
        cancelAnimation();
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }

    private void animateTo(int height) {
        cancelAnimation();
        animator = ValueAnimator.ofInt(getVisibleHeight(), height);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
