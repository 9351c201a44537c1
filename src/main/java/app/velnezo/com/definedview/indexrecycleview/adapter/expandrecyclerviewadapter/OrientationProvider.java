/*
 * Contract for reporting a RecyclerView's layout orientation as an int and whether its layout runs
 * in reverse.
 */
package app.velnezo.com.definedview.indexrecycleview.adapter.expandrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;

public interface OrientationProvider {

  int getOrientation(RecyclerView recyclerView);

  boolean isReverseLayout(RecyclerView recyclerView);
}
