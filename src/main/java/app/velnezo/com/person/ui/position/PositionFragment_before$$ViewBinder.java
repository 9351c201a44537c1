/*
 * Looks up each of the five views that PositionFragment_before binds by resource id and stores
 * them in its package-private fields, then clears those fields again on unbind. bind must run
 * before the fragment touches any of these views.
 */
package app.velnezo.com.person.ui.position;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PositionFragment_before$$ViewBinder<T extends PositionFragment_before> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each view is found with findRequiredView and then cast with castView to the field's declared
	 * type. The string argument only names the field in the error raised when an id is missing
	 * from the source view.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
		target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
		view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
		target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
		view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
		target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
		view = finder.findRequiredView(source, R.id.rumor_recycle, "field 'recyclerview'");
		target.recyclerview = finder.castView(view, R.id.rumor_recycle, "field 'recyclerview'");
		view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
		target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
	}

	/**
	 * Nulls every bound field, so the fragment keeps no references to views after its view is
	 * destroyed.
	 */
	@Override public void unbind(T target) {
		target.mHeadView = null;
		target.reminderTv = null;
		target.llNoMessage = null;
		target.recyclerview = null;
		target.llTop = null;
	}
}
