/*
 * Declares the same contract as the card variant, but for ImageView pages.
 */
package app.velnezo.com.bezierviewpagercompile.vpage;

import android.widget.ImageView;

interface ImageViewAdapter {

	ImageView getImageViewAt(int position);

	int getCount();

	int getMaxElevationFactor();
	
	void setMaxElevationFactor(int factor);
}
