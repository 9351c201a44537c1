package app.velnezo.com.definedview.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * ListView whose rows slide left to uncover a menu made by the {@link SwipeMenuCreator}. Only one
 * row is open at a time; tapping a menu button reports (row position, menu, button index) to the
 * {@link OnMenuItemClickListener} and closes the row.
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    private RowLayout touchedRow;
    private RowLayout openedRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (swiping || isHorizontalSwipe(ev)) {
                    touchedRow.setOffset(touchedRow.startOffset + (int) (ev.getX() - downX));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    if (touchedRow.offset < -touchedRow.menuWidth() / 2) {
                        touchedRow.animateTo(-touchedRow.menuWidth());
                        openedRow = touchedRow;
                    } else {
                        touchedRow.animateTo(0);
                    }
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchedRow = child instanceof RowLayout ? (RowLayout) child : null;
        if (openedRow != null && openedRow != touchedRow) {
            openedRow.animateTo(0);
            openedRow = null;
        }
        if (touchedRow != null) {
            touchedRow.startOffset = touchedRow.offset;
        }
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        if (swiping) {
            return true;
        }
        if (touchedRow == null || touchedRow.menuWidth() == 0) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            swiping = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return swiping;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Wraps the app's adapter so each row view sits in a RowLayout with its menu.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowLayout row;
            if (convertView instanceof RowLayout) {
                row = (RowLayout) convertView;
                View content = adapter.getView(position, row.content, parent);
                row.setContent(content);
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new RowLayout(getContext(), menu);
                row.setContent(adapter.getView(position, null, parent));
            }
            row.position = position;
            row.setOffset(0);
            if (row == openedRow) {
                openedRow = null;
            }
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }

    /**
     * A row: the app's row view with a menu strip just past its right edge. Both slide left by the
     * offset, pulling the menu into view.
     */
    private class RowLayout extends FrameLayout {
        final SwipeMenu menu;
        final LinearLayout menuView;
        View content;
        int position;
        int offset;
        int startOffset;

        RowLayout(Context context, final SwipeMenu menu) {
            super(context);
            this.menu = menu;
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                ImageView button = new ImageView(context);
                button.setScaleType(ImageView.ScaleType.CENTER);
                button.setImageDrawable(item.getIcon());
                button.setBackground(item.getBackground());
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateTo(0);
                        if (openedRow == RowLayout.this) {
                            openedRow = null;
                        }
                        if (onMenuItemClickListener != null) {
                            onMenuItemClickListener.onMenuItemClick(position, menu, index);
                        }
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
            menuView.setTranslationX(menuWidth());
        }

        void setContent(View view) {
            if (view == content) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = view;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int height = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }

        int menuWidth() {
            int width = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += item.getWidth();
            }
            return width;
        }

        void setOffset(int value) {
            offset = Math.max(-menuWidth(), Math.min(0, value));
            if (content != null) {
                content.animate().cancel();
                content.setTranslationX(offset);
            }
            menuView.animate().cancel();
            menuView.setTranslationX(menuWidth() + offset);
        }

        void animateTo(int value) {
            offset = value;
            if (content != null) {
                content.animate().translationX(value).setDuration(200).start();
            }
            menuView.animate().translationX(menuWidth() + value).setDuration(200).start();
        }
    }
}
