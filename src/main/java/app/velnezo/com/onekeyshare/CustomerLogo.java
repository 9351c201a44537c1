/*
 * Holder bundling a logo bitmap and label with a click listener.
 */
package app.velnezo.com.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
	public Bitmap logo;
	public String label;
	public View.OnClickListener listener;
}
