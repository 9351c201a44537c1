/*
 * Adapter contract for headers: item count, a long header id per position, and creation and
 * binding of a header ViewHolder of type VH.
 */
package app.velnezo.com.definedview.indexrecycleview.adapter.expandrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyRecyclerHeadersAdapter <VH extends RecyclerView.ViewHolder> {

    int getItemCount();

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH viewholder, int position);

}
