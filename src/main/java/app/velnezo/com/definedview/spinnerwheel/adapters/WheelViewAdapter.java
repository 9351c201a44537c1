package app.velnezo.com.definedview.spinnerwheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 * The model is setting the data for spinner wheel
 */

public interface WheelViewAdapter {
    /**
     * 返回项目数目
     * Gets items count
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * 返回item模板
     * Get a View that displays an item for the specified index in the spinner wheel.
     * @param index the item index
     * @param convertView the old view to reuse if possible. May be null
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Get a View that displays the "empty" item
     * @param convertView the old view to reuse if possible. May be null
     * @param parent the parent that this view will eventually be attached to
     * @return the "empty" item View
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     * @param observer the object that gets notified when the data set changes.
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via
     * {@link #registerDataSetObserver}.
     * @param observer the object to unregister.
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
