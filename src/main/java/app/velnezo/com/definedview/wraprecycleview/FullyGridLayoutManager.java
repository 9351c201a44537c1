package app.velnezo.com.definedview.wraprecycleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for lists nested in scroll views. It measures all of its rows so a
 * wrap_content RecyclerView takes the full height of its content (RecyclerView's auto-measure).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
