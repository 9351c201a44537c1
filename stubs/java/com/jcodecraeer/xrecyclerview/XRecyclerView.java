// Stand-in for com.jcodecraeer.xrecyclerview.XRecyclerView, a customised fork that is not on
// Maven Central: a RecyclerView with a pull-to-refresh header, header views and a load-more
// footer (public field mNoMoreFootView), reporting through LoadingListener.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float DRAG_RATE = 2f;
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 100;

    /** The load-more footer. Callers set its state directly, e.g. STATE_NOMORE. */
    public LoadingMoreFooter mNoMoreFootView;

    private final RefreshHeader refreshHeader;
    private final List<View> headerViews = new ArrayList<>();
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
        mNoMoreFootView = new LoadingMoreFooter(context);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled) {
            refreshHeader.reset();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mNoMoreFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    /**
     * The fork draws its spinners with AVLoadingIndicatorView styles; this stand-in has only the
     * platform ProgressBar, so the style is kept but not drawn.
     */
    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    /** See setRefreshProgressStyle. */
    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Removes every header view added with addHeaderView. */
    public void clearHeadView() {
        headerViews.clear();
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Shows the refresh header and calls onRefresh, or (false) ends a running refresh. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && pullRefreshEnabled && loadingListener != null) {
            if (!refreshHeader.isRefreshing()) {
                refreshHeader.startRefreshing();
                scrollToPosition(0);
                loadingListener.onRefresh();
            }
        } else if (!refreshing) {
            refreshComplete();
        }
    }

    /**
     * Ends a refresh. The app also calls it after a page of load-more, so a loading footer ends
     * here as well. A refresh starts again from the first page, so it clears "no more".
     */
    public void refreshComplete() {
        boolean wasRefreshing = refreshHeader.isRefreshing();
        refreshHeader.refreshComplete();
        int footerState = mNoMoreFootView.getState();
        if (footerState == LoadingMoreFooter.STATE_LOADING
                || (wasRefreshing && footerState == LoadingMoreFooter.STATE_NOMORE)) {
            mNoMoreFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    /** Ends a load-more. A "no more" footer set by the caller stays. */
    public void loadMoreComplete() {
        if (mNoMoreFootView.getState() == LoadingMoreFooter.STATE_LOADING) {
            mNoMoreFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    /** Ends refresh and load-more and clears the "no more" footer. */
    public void reset() {
        refreshHeader.refreshComplete();
        mNoMoreFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.detach();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        applySpanLookup();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applySpanLookup();
    }

    /** Header, refresh header and footer take a whole row in a grid. */
    private void applySpanLookup() {
        LayoutManager manager = getLayoutManager();
        if (wrapAdapter == null || !(manager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) manager;
        final GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
        if (original instanceof WrapSpanSizeLookup) {
            return;
        }
        grid.setSpanSizeLookup(new WrapSpanSizeLookup(grid, original));
    }

    private class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup original;

        WrapSpanSizeLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup original) {
            this.grid = grid;
            this.original = original;
        }

        @Override
        public int getSpanSize(int position) {
            if (wrapAdapter == null || wrapAdapter.isSpecial(position)) {
                return grid.getSpanCount();
            }
            return original == null ? 1 : original.getSpanSize(wrapAdapter.innerPosition(position));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && loadingListener != null && isOnTop()
                        && !refreshHeader.isRefreshing()) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        // The drag grows the header instead of scrolling the list.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (pullRefreshEnabled && loadingListener != null && isOnTop()) {
                    if (refreshHeader.releaseAction()) {
                        loadingListener.onRefresh();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** True while the refresh header (always the first item) is laid out, i.e. at the top. */
    private boolean isOnTop() {
        return refreshHeader.getParent() != null && refreshHeader.getParent().getParent() == this;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || wrapAdapter == null || refreshHeader.isRefreshing()) {
            return;
        }
        if (mNoMoreFootView.getState() != LoadingMoreFooter.STATE_COMPLETE) {
            // Already loading, no more pages, or no content.
            return;
        }
        if (wrapAdapter.innerCount() == 0) {
            return;
        }
        int lastVisible = findLastVisiblePosition();
        if (lastVisible >= wrapAdapter.getItemCount() - 1) {
            mNoMoreFootView.setState(LoadingMoreFooter.STATE_LOADING);
            loadingListener.onLoadMore();
        }
    }

    private int findLastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        return -1;
    }

    /** Puts the refresh header, the header views and the footer around the caller's adapter. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        void detach() {
            inner.unregisterAdapterDataObserver(observer);
        }

        /** Items before the caller's first item: the refresh header and the header views. */
        int offset() {
            return 1 + headerViews.size();
        }

        int innerCount() {
            return inner.getItemCount();
        }

        int innerPosition(int position) {
            return position - offset();
        }

        boolean isSpecial(int position) {
            return position < offset() || position >= offset() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return offset() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < offset()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            if (position >= offset() + inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(innerPosition(position));
        }

        @Override
        public long getItemId(int position) {
            if (isSpecial(position)) {
                return NO_ID;
            }
            return inner.getItemId(innerPosition(position));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View special = null;
            if (viewType == TYPE_REFRESH_HEADER) {
                special = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                special = mNoMoreFootView;
                if (!loadingMoreEnabled) {
                    mNoMoreFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
                }
            } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                special = headerViews.get(viewType - TYPE_HEADER_BASE);
            }
            if (special == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            // Each holder gets a box of its own, and the header/footer view moves into the box of
            // the holder created or bound last: RecyclerView may still hold an older holder of the
            // same type (scrapped or animating), which must not share its item view.
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            moveInto(box, special);
            ViewHolder holder = new SimpleViewHolder(box);
            holder.setIsRecyclable(false);
            return holder;
        }

        private void moveInto(ViewGroup box, View special) {
            if (special.getParent() != box) {
                if (special.getParent() instanceof ViewGroup) {
                    ((ViewGroup) special.getParent()).removeView(special);
                }
                box.addView(special);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isSpecial(position)) {
                inner.onBindViewHolder(holder, innerPosition(position));
            } else if (holder instanceof SimpleViewHolder) {
                int type = getItemViewType(position);
                moveInto((ViewGroup) holder.itemView, type == TYPE_REFRESH_HEADER ? refreshHeader
                        : type == TYPE_FOOTER ? mNoMoreFootView : headerViews.get(type - TYPE_HEADER_BASE));
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isSpecial(position)) {
                inner.onBindViewHolder(holder, innerPosition(position), payloads);
            } else {
                onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            inner.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (holder instanceof SimpleViewHolder) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            if (!(holder instanceof SimpleViewHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            super.onViewRecycled(holder);
            if (!(holder instanceof SimpleViewHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            if (holder instanceof SimpleViewHolder) {
                return super.onFailedToRecycleView(holder);
            }
            return inner.onFailedToRecycleView(holder);
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
