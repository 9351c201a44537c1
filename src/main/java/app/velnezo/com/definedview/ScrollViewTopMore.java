/*
 * Vertical ScrollView holding two screen-tall pages that snaps to one of them when the finger
 * lifts. On the first measure it takes its direct LinearLayout child, sets that child's first and
 * second children to screen height and notifies the listener. After that, ispageOne records which
 * page is shown; onTouchEvent, openMenu and closeMenu keep it up to date. The child tree must be a
 * LinearLayout whose first two children are a ScrollViewPageOne and a LinearLayout, or the casts
 * throw.
 */
package app.velnezo.com.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.velnezo.com.person.ui.social.ScreenUtils;
import app.velnezo.com.usedinterface.InitMoreListener;

/**
 * 这是一个有两个页面的ScrollView
 * 当处于滑到屏幕中的某个位置时，手指松开放回去哪个页面
 */
public class ScrollViewTopMore extends ScrollView {

    private LinearLayout wrapperContent;
    private ScrollViewPageOne wrapperMenu;
    private boolean isSetted = false;
    private boolean ispageOne = true;
    /**
     * Set when the field is created, then read again during setup in onMeasure.
     */
    private int mScreenHeight = ScreenUtils.getScreenHeight(getContext());
    private InitMoreListener loadListener;

    public void setInitMoreListener(InitMoreListener loadListener) {
        this.loadListener = loadListener;
    }

    public ScrollViewTopMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public ScrollViewTopMore(Context context) {

        this(context, null);
    }

    public ScrollViewTopMore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * 设置两个页面的高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // isSetted makes this setup run only once. The heights are set before super.onMeasure, so
        // the same pass already measures the pages at screen height.
        if (!isSetted) {
            LinearLayout wrapper = (LinearLayout) getChildAt(0);

            wrapperMenu = (ScrollViewPageOne) (wrapper.getChildAt(0));
            wrapperContent = (LinearLayout) (wrapper.getChildAt(1));
            // The listener is only told here if it was registered before the first measure.
            if (loadListener != null) {
                loadListener.initToMore();
            }
            mScreenHeight = ScreenUtils.getScreenHeight(getContext());

            // 高
            wrapperMenu.getLayoutParams().height = mScreenHeight;
            wrapperContent.getLayoutParams().height = mScreenHeight;
            isSetted = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Any layout change jumps back to the top without animation.
        if (changed) {
            //布局变化时，菜单重置
            this.scrollTo(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean flag = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // 由滑出页面路径距离大小判断是否展开哪一个菜单
                int scrollY = getScrollY();
                // The snap threshold is one fifth of the screen height. For example, a 2000 px
                // screen gives 400.
                int creteria = mScreenHeight / 5;
                if (ispageOne) {
                    // On page one, letting go at 400 px or less returns to the top, while 500 px
                    // goes on to page two.
                    if (scrollY <= creteria) {
                        this.smoothScrollTo(0, 0);
                    } else {
                        this.smoothScrollTo(0, mScreenHeight);
                        if (loadListener != null) {
                            loadListener.initToMore();
                        }
                        // Focusability is turned off only when moving from page one to page two.
                        setFocusable(false);
                        ispageOne = false;
                    }
                } else {
                    // On page two this is how far the user dragged back up. For example, scrollY
                    // 1700 on a 2000 px screen gives 300, which is below 400, so the view stays on
                    // page two.
                    int scrollpadding = mScreenHeight - scrollY;
                    if (scrollpadding >= creteria) {
                        this.smoothScrollTo(0, 0);
                        ispageOne = true;
                    } else {
                        this.smoothScrollTo(0, mScreenHeight);
                        if (loadListener != null) {
                            loadListener.initToMore();
                        }
                    }
                }
                break;
            default:
                // ACTION_UP is consumed above without calling ScrollView, so its own handling on
                // release does not run. Every other action goes to ScrollView.
                flag =super.onTouchEvent(ev);

        }
        return flag;
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // The guard makes this do nothing when page one is already shown. Unlike the touch path,
        // neither closeMenu nor openMenu calls the listener.
        if (!ispageOne) {
            this.smoothScrollTo(0, 0);
            ispageOne = true;
        }
    }

    /**
     * 打开菜单
     */
    public void openMenu() {
        if (ispageOne) {
            this.smoothScrollTo(0, mScreenHeight);
            ispageOne = false;
        }
    }

    /**
     * 切换菜单
     */
    public void toggleMenu() {
        // Picks the opposite page based on ispageOne.
        if (ispageOne) {
            openMenu();
        } else {
            closeMenu();
        }
    }
}
