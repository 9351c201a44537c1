package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter with one row layout, plus an optional header view above the rows and an
 * optional footer view below them. Subclasses fill each row in convert through the
 * MyRecycleViewHolder helpers; position there is the index in the data list. The list is kept by
 * reference, so callers change it and call notifyDataSetChanged.
 */
public abstract class MyRecycleAdapter extends RecyclerView.Adapter<MyRecycleViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;

    protected Context mContext;
    protected List mDatas;
    protected int mLayoutId;
    protected LayoutInflater mInflater;
    protected View headView;
    protected View footView;
    private OnItemClickListener onItemClickListener;

    public MyRecycleAdapter(Context context, List mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mLayoutId = itemLayoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    public abstract void convert(MyRecycleViewHolder holder, Object itemData, int position);

    /**
     * Replaces the rows' data list (kept by reference); call notifyDataSetChanged afterwards.
     */
    public void setDatas(List datas) {
        this.mDatas = datas;
    }

    /**
     * Shows view above the rows.
     */
    public void addHeaderView(View view) {
        headView = view;
        notifyDataSetChanged();
    }

    /**
     * Shows view below the rows.
     */
    public void addFooterView(View view) {
        footView = view;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headView == null ? 0 : 1;
    }

    private int dataCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (headView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (footView != null && position == headerCount() + dataCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public MyRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new MyRecycleViewHolder(detach(headView, parent));
        }
        if (viewType == TYPE_FOOTER) {
            return new MyRecycleViewHolder(detach(footView, parent));
        }
        View itemView = mInflater.inflate(mLayoutId, parent, false);
        return new MyRecycleViewHolder(itemView);
    }

    /**
     * A header or footer view ready to be a row: full width, and out of any previous parent.
     */
    private static View detach(View view, ViewGroup parent) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    public void onBindViewHolder(final MyRecycleViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_ITEM) {
            return;
        }
        final int dataIndex = position - headerCount();
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition() - headerCount();
                    if (pos >= 0 && pos < dataCount() && onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(pos);
                    }
                }
            });
        }
        // convert runs last, so a row listener that the subclass sets itself wins.
        convert(holder, mDatas.get(dataIndex), dataIndex);
    }

    @Override
    public int getItemCount() {
        return headerCount() + dataCount() + (footView == null ? 0 : 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
