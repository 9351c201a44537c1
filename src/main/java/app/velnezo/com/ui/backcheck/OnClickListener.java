package app.velnezo.com.ui.backcheck;

import android.view.View;

/**
 * The click listener the background-check screens use for their views.
 */
public interface OnClickListener extends View.OnClickListener {
}
