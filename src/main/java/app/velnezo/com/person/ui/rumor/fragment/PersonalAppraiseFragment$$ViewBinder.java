/*
 * Connects the four view fields of PersonalAppraiseFragment to views in a layout and releases
 * them. bind looks up each required id in the source through the finder and casts the view into
 * its field. unbind sets those same fields back to null, so the fragment stops holding its views
 * once the view is torn down.
 */
package app.velnezo.com.person.ui.rumor.fragment;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class PersonalAppraiseFragment$$ViewBinder<T extends app.velnezo.com.person.ui.rumor.fragment.PersonalAppraiseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that is raised when the id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.iv_404, "field 'iv404'");
    target.iv404 = finder.castView(view, R.id.iv_404, "field 'iv404'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
    target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = finder.findRequiredView(source, R.id.apprise_recycle, "field 'appriseRecycle'");
    target.appriseRecycle = finder.castView(view, R.id.apprise_recycle, "field 'appriseRecycle'");
  }

  @Override
  public void unbind(T target) {
    // handlerResult in the fragment checks llNoMessage for null, because a reply can arrive after
    // these fields are cleared.
    target.iv404 = null;
    target.reminderTv = null;
    target.llNoMessage = null;
    target.appriseRecycle = null;
  }
}
