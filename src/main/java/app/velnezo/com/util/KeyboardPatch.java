/*
 * Keeps a ScrollView usable while the soft keyboard is open: enable switches the window to resize
 * mode and, on KitKat and later, listens to layout passes of the decor view, while disable
 * switches to pan mode and removes that same listener. On each layout the listener measures how
 * far the visible frame's bottom sits above the screen height and scrolls the ScrollView by that
 * amount, or back to the top when nothing is covered.
 */
package app.velnezo.com.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ScrollView;

/**
 * 解决键盘遮住输入文本框的问题
 *
 */
public class KeyboardPatch {

	private Activity activity;
	private View decorView;
	private ScrollView scrollView;

	public KeyboardPatch(Activity act, ScrollView scrollView) {
		activity = act;
		decorView = act.getWindow().getDecorView();
		this.scrollView=scrollView;
	}

	public void enable() {
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		}
	}

	public void disable() {
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
		}
	}

	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			Rect r = new Rect();
			decorView.getWindowVisibleDisplayFrame(r);

			int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
			// E.g. a 1920 px screen with the visible frame ending at 1200 gives 720, so the view
			// scrolls to y=720; a frame reaching 1920 gives 0.
			int heightDifference = screenHeight - r.bottom;

			if (heightDifference != 0) {
				if (scrollView.getPaddingBottom() != heightDifference) {
					scrollView.scrollTo(0,heightDifference);
				}
			} else {
				if (scrollView.getPaddingBottom() != 0) {
					scrollView.scrollTo(0, 0);
				}
			}
		}
	};

}
