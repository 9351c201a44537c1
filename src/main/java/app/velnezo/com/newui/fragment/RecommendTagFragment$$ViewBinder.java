/*
 * Binds RecommendTagFragment's five view fields from its inflated layout and clears them again.
 * bind looks up each id as a required view and casts it to the field's type, and the quoted field
 * name is passed to the finder with each lookup. unbind sets the same five fields to null, which
 * is why the fragment's response callback checks recyclerview for null.
 */
package app.velnezo.com.newui.fragment;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class RecommendTagFragment$$ViewBinder<T extends app.velnezo.com.newui.fragment.RecommendTagFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
    target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
    view = finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
    target.iv_404 = finder.castView(view, R.id.iv_404, "field 'iv_404'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = finder.findRequiredView(source, R.id.rumor_recycle, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rumor_recycle, "field 'recyclerview'");
  }

  /**
   * This must match bind field for field, so that no bound view stays referenced after the
   * fragment's view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.reminderTv = null;
    target.iv_404 = null;
    target.llNoMessage = null;
    target.recyclerview = null;
  }
}
