/*
 * Contract for supplying a header View for a RecyclerView position, plus an argument-free
 * invalidate call.
 */
package app.velnezo.com.definedview.indexrecycleview.adapter.expandrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface HeaderProvider {

    View getHeader(RecyclerView recyclerView, int position);

    void invalidate();
}
