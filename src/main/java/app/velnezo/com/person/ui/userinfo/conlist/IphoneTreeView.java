package app.velnezo.com.person.ui.userinfo.conlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose current group row stays pinned at the top while its children scroll
 * (like the iPhone contacts list); the next group pushes it up. Tapping the pinned row or a group
 * row opens or closes the group. The adapter fills the pinned row and remembers each group's
 * open state (IphoneTreeHeaderAdapter).
 */
public class IphoneTreeView extends ExpandableListView implements AbsListView.OnScrollListener,
        ExpandableListView.OnGroupClickListener {

    private static final int MAX_ALPHA = 255;

    private IphoneTreeHeaderAdapter mAdapter;
    private View mHeaderView;
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;
    private float downX;
    private float downY;

    public IphoneTreeView(Context context) {
        super(context);
        registerListener();
    }

    public IphoneTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListener();
    }

    public IphoneTreeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerListener();
    }

    private void registerListener() {
        setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    /**
     * The view drawn as the pinned group row.
     */
    public void setHeaderView(View view) {
        mHeaderView = view;
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    public IphoneTreeHeaderAdapter getmAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = (IphoneTreeHeaderAdapter) adapter;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (mAdapter.getHeadViewClickStatus(groupPosition) == 0) {
            mAdapter.onHeadViewClick(groupPosition, 1);
            parent.expandGroup(groupPosition);
            parent.setSelectedGroup(groupPosition);
        } else {
            mAdapter.onHeadViewClick(groupPosition, 0);
            parent.collapseGroup(groupPosition);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeaderViewVisible && mAdapter != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    if (downX <= mHeaderViewWidth && downY <= mHeaderViewHeight) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float x = ev.getX();
                    float y = ev.getY();
                    float offsetX = Math.abs(x - downX);
                    float offsetY = Math.abs(y - downY);
                    // A tap on the pinned row toggles its group.
                    if (x <= mHeaderViewWidth && y <= mHeaderViewHeight && offsetX <= mHeaderViewWidth
                            && offsetY <= mHeaderViewHeight) {
                        if (mHeaderView != null) {
                            headerViewClick();
                        }
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void headerViewClick() {
        long packedPosition = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
        if (mAdapter.getHeadViewClickStatus(groupPosition) == 1) {
            collapseGroup(groupPosition);
            mAdapter.onHeadViewClick(groupPosition, 0);
        } else {
            expandGroup(groupPosition);
            mAdapter.onHeadViewClick(groupPosition, 1);
        }
        setSelectedGroup(groupPosition);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        long flatPos = getExpandableListPosition(getFirstVisiblePosition());
        int groupPos = ExpandableListView.getPackedPositionGroup(flatPos);
        int childPos = ExpandableListView.getPackedPositionChild(flatPos);
        if (mHeaderView != null && mAdapter != null && ((ExpandableListAdapter) mAdapter).getGroupCount() > 0) {
            configureHeaderView(groupPos, childPos);
        }
    }

    /**
     * Places the pinned row for the group and child at the top of the list.
     */
    public void configureHeaderView(int groupPosition, int childPosition) {
        if (mHeaderView == null || mAdapter == null || groupPosition < 0
                || ((ExpandableListAdapter) mAdapter).getGroupCount() == 0) {
            mHeaderViewVisible = false;
            return;
        }
        int state = mAdapter.getTreeHeaderState(groupPosition, childPosition);
        switch (state) {
            case IphoneTreeHeaderAdapter.PINNED_HEADER_GONE:
                mHeaderViewVisible = false;
                break;
            case IphoneTreeHeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configureTreeHeader(mHeaderView, groupPosition, childPosition, MAX_ALPHA);
                if (mHeaderView.getTop() != 0 || mHeaderView.getHeight() != mHeaderViewHeight) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case IphoneTreeHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                int bottom = firstView == null ? mHeaderViewHeight : firstView.getBottom();
                int headerHeight = mHeaderView.getHeight();
                int y;
                int alpha;
                if (bottom < headerHeight) {
                    y = bottom - headerHeight;
                    alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                mAdapter.configureTreeHeader(mHeaderView, groupPosition, childPosition, alpha);
                if (mHeaderView.getTop() != y || mHeaderView.getHeight() != mHeaderViewHeight) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;
            default:
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible && mHeaderView != null) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long flatPos = getExpandableListPosition(firstVisibleItem);
        int groupPosition = ExpandableListView.getPackedPositionGroup(flatPos);
        int childPosition = ExpandableListView.getPackedPositionChild(flatPos);
        configureHeaderView(groupPosition, childPosition);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * What the adapter of an IphoneTreeView provides for the pinned group row.
     */
    public interface IphoneTreeHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * State of the pinned row for the item at the top: gone, visible, or being pushed up by
         * the next group.
         */
        int getTreeHeaderState(int groupPosition, int childPosition);

        /**
         * Fills the pinned row for the group.
         */
        void configureTreeHeader(View header, int groupPosition, int childPosition, int alpha);

        /**
         * Records a group's open (1) or closed (0) state.
         */
        void onHeadViewClick(int groupPosition, int status);

        int getHeadViewClickStatus(int groupPosition);
    }
}
