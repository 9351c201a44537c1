/*
 * A ButterKnife view binder that copies the layout's views into the fragment's package-private
 * fields and later clears them. bind runs when the fragment calls ButterKnife.bind after inflating
 * its layout. unbind runs through ButterKnife.unbind in onDestroyView, so the fields are non-null
 * only between those two calls.
 */
package app.velnezo.com.person.ui.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EnterpriseEvaluationFragment$$ViewBinder<T extends EnterpriseEvaluationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout that lacks any of these ids fails here with a
   * message naming the field. castView then checks the widget type; for example, the
   * visitor_recycle view must be an XRecyclerView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fl_context, "field 'fl_context'");
    target.fl_context = (FrameLayout) finder.castView(view, R.id.fl_context, "field 'fl_context'");
    view = (View) finder.findRequiredView(source, R.id.visitor_recycle, "field 'visitorRecycle'");
    target.visitorRecycle = (XRecyclerView) finder.castView(view, R.id.visitor_recycle, "field 'visitorRecycle'");
    view = (View) finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
    target.reminderTv = (TextView) finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = (View) finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
    target.iv_404 = (ImageView) finder.castView(view, R.id.iv_404, "field 'iv_404'");
    view = (View) finder.findRequiredView(source, R.id.ll_evalutaion, "field 'll_evalutaion'");
    target.ll_evalutaion = (LinearLayout) finder.castView(view, R.id.ll_evalutaion, "field 'll_evalutaion'");
  }

  /**
   * Setting every bound field to null lets the fragment's network callback notice a destroyed view
   * through its null checks on mProgressBar, visitorRecycle and llNoMessage.
   */
  @Override public void unbind(T target) {
    target.fl_context = null;
    target.visitorRecycle = null;
    target.reminderTv = null;
    target.llNoMessage = null;
    target.mProgressBar = null;
    target.iv_404 = null;
    target.ll_evalutaion = null;
  }
}
