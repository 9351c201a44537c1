/*
 * Inner ScrollView that shares touch handling with the view two levels above it. On down and up it
 * stops that grandparent from intercepting touches. During an upward drag it lets the grandparent
 * intercept again once this view has reached the bottom of its content. onScrollChanged stores the
 * current vertical offset in t, and onTouchEvent reads it to see how much content is left below.
 */
package app.velnezo.com.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import app.velnezo.com.person.ui.social.ScreenUtils;

public class ScrollViewPageOne extends ScrollView {
    public float oldY;
    private int t;
    private int mScreenHeight;


    public ScrollViewPageOne(Context context) {
        this(context, null);
    }

    public ScrollViewPageOne(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewPageOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Screen height is read again on every touch event, not cached.
        mScreenHeight = ScreenUtils.getScreenHeight(getContext());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //不允许父节点拦截孙子的滑动事件
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                oldY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float Y = event.getY();
                float Ys = Y - oldY;//滑动距离
                int childHeight = getChildAt(0).getMeasuredHeight();
                // Content height minus scroll offset. When this view is as tall as the screen,
                // this equals the screen height only at the bottom. For example, 3000 px of
                // content with t at 2000 on a 1000 px screen gives 1000.
                int padding = childHeight - t;
                //子类滑到头，对父类的滑动事件复原
                if (Ys < 0 && padding == mScreenHeight) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                //不允许父节点拦截孙子的滑动事件
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;

        }
        // Every event still reaches ScrollView, so normal scrolling of this view goes on.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        this.t = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
