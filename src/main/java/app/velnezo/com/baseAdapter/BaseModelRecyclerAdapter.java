package app.velnezo.com.baseAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.velnezo.com.annotationinterface.RecyclerItemViewId;

import java.lang.reflect.Constructor;
import java.util.List;

import butterknife.ButterKnife;

/**
 * RecyclerView adapter driven by a ViewHolder class. The row layout comes from the holder class's
 * {@link RecyclerItemViewId} annotation, the holder is built through its (View) constructor and
 * its @Bind fields are bound by ButterKnife. Each row is filled by {@link ViewHolder#convert}.
 * The list is kept by reference, so callers change it and then call notifyDataSetChanged.
 */
public class BaseModelRecyclerAdapter<T> extends RecyclerView.Adapter<BaseModelRecyclerAdapter.ViewHolder> {

    private final Class<? extends ViewHolder> viewHolderClass;
    private final List<?> list;

    public BaseModelRecyclerAdapter(Class<? extends ViewHolder> viewHolderClass, List<?> list) {
        this.viewHolderClass = viewHolderClass;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerItemViewId layout = viewHolderClass.getAnnotation(RecyclerItemViewId.class);
        if (layout == null) {
            throw new IllegalStateException(viewHolderClass.getName() + " has no @RecyclerItemViewId");
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout.value(), parent, false);
        try {
            Constructor<? extends ViewHolder> constructor = viewHolderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return constructor.newInstance(itemView);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + viewHolderClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.convert(list.get(position), this, holder.itemView.getContext(), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Row holder. Subclasses carry @RecyclerItemViewId(layout), a public (View) constructor and
     * fill the row in convert.
     */
    public abstract static class ViewHolder<D> extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void convert(D item, BaseModelRecyclerAdapter adapter, Context context, int positon);
    }
}
