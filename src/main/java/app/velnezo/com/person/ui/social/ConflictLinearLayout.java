package app.velnezo.com.person.ui.social;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a list nested in a scrolling page: the list does not scroll vertically
 * itself, so the page's scroll view takes the gesture and the list shows all its rows.
 */
public class ConflictLinearLayout extends LinearLayoutManager {

    public ConflictLinearLayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
