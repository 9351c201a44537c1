/*
 * Item click callback that passes the clicked view and its position.
 */
package app.velnezo.com.usedinterface;

import android.view.View;

public interface RecycleItemClicker {
    void Click(View view, int position);
}
