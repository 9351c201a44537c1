/*
 * Binds HeFilesActivity's four annotated view fields from its inflated layout and clears them
 * again: bind looks up each view by ID through the Finder and casts it into the matching field,
 * and unbind sets every field back to null.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class HeFilesActivity$$ViewBinder<T extends HeFilesActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// HeadView mHeadView
		view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
		target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
		// Button mLeftBtn
		view = finder.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn'");
		target.mLeftBtn = finder.castView(view, R.id.left_btn, "field 'mLeftBtn'");
		// Button mRightBtn
		view = finder.findRequiredView(source, R.id.right_btn, "field 'mRightBtn'");
		target.mRightBtn = finder.castView(view, R.id.right_btn, "field 'mRightBtn'");
		// WebView mWbHeFiles
		view = finder.findRequiredView(source, R.id.wb_he_files, "field 'mWbHeFiles'");
		target.mWbHeFiles = finder.castView(view, R.id.wb_he_files, "field 'mWbHeFiles'");
	}

	@Override
	public void unbind(T target) {
		// Unbinding leaves the activity holding no references to its views.
		target.mHeadView = null;
		target.mLeftBtn = null;
		target.mRightBtn = null;
		target.mWbHeFiles = null;
	}

}
