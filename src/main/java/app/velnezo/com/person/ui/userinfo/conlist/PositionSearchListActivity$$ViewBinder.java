/*
 * Connects each view field of the position search screen to its view in the inflated layout, and
 * clears those fields again. bind looks up every id with the ButterKnife finder, which fails with
 * the quoted field description if an id is missing from the layout, then casts the view to the
 * field's declared type. unbind sets the same fields back to null so the screen stops holding its
 * views. Both methods must list the same fields, and bind must run after the layout is inflated.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.view.MyFlowLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Generic over T, so any subclass of the search activity can be bound by this class, since it only
 * touches fields that T inherits.
 */
public class PositionSearchListActivity$$ViewBinder<T extends app.velnezo.com.person.ui.userinfo.conlist.PositionSearchListActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// A single temporary is reused for every lookup, because each view is stored on the target
		// right after it is found.
		View view;
		view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack'");
		target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
		view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
		target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
		view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
		target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
		// Field names with underscores are written exactly as declared on the activity, because
		// the assignments and messages must match those fields.
		view = finder.findRequiredView(source, R.id.fl_edit, "field 'fl_edit'");
		target.fl_edit = finder.castView(view, R.id.fl_edit, "field 'fl_edit'");
		view = finder.findRequiredView(source, R.id.ll_etborder, "field 'll_etborder'");
		target.ll_etborder = finder.castView(view, R.id.ll_etborder, "field 'll_etborder'");
		view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
		target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
		view = finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
		target.iv_404 = finder.castView(view, R.id.iv_404, "field 'iv_404'");
		view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
		target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
		view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
		target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
		view = finder.findRequiredView(source, R.id.net_warn, "field 'net_warn'");
		target.net_warn = finder.castView(view, R.id.net_warn, "field 'net_warn'");
		view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
		target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
		view = finder.findRequiredView(source, R.id.fl_label_position, "field 'fl_label_position'");
		target.fl_label_position = finder.castView(view, R.id.fl_label_position, "field 'fl_label_position'");
		view = finder.findRequiredView(source, R.id.fl_label_company, "field 'fl_label_company'");
		target.fl_label_company = finder.castView(view, R.id.fl_label_company, "field 'fl_label_company'");
		view = finder.findRequiredView(source, R.id.ll_hot, "field 'll_hot'");
		target.ll_hot = finder.castView(view, R.id.ll_hot, "field 'll_hot'");
		view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
		target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
		view = finder.findRequiredView(source, R.id.tv_delete_record, "field 'tv_delete_record'");
		target.tv_delete_record = finder.castView(view, R.id.tv_delete_record, "field 'tv_delete_record'");
		view = finder.findRequiredView(source, R.id.fl_label_record, "field 'fl_label_record'");
		target.fl_label_record = finder.castView(view, R.id.fl_label_record, "field 'fl_label_record'");
	}

	@Override
	public void unbind(T target) {
		target.ibtnBack = null;
		target.llSearch = null;
		target.etSearch = null;
		target.fl_edit = null;
		target.ll_etborder = null;
		target.tvRight = null;
		target.iv_404 = null;
		target.reminderTv = null;
		target.llNoMessage = null;
		target.net_warn = null;
		target.recyclerview = null;
		target.fl_label_position = null;
		target.fl_label_company = null;
		target.ll_hot = null;
		target.flContent = null;
		target.tv_delete_record = null;
		target.fl_label_record = null;
	}
}
