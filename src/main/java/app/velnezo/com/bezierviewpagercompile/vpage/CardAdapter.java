/*
 * Declares lookup of a card view by position, a count, and an elevation factor.
 */
package app.velnezo.com.bezierviewpagercompile.vpage;

import android.support.v7.widget.CardView;

interface CardAdapter {

	CardView getCardViewAt(int position);

	int getCount();

	int getMaxElevationFactor();
	
	void setMaxElevationFactor(int factor);
}
