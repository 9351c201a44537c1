/*
 * Binds DeliverRecordActivity's header, tag strip and pager from its layout into the activity's
 * fields. It fails with the given description when an id is absent or the view has another type.
 * unbind nulls the same three fields.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class DeliverRecordActivity$$ViewBinder<T extends app.velnezo.com.person.ui.userinfo.DeliverRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.rl_tags, "field 'mRlTags'");
    target.mRlTags = finder.castView(view, R.id.rl_tags, "field 'mRlTags'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  /**
   * No listeners are attached here; the activity wires the header's return button itself.
   */
  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.mRlTags = null;
    target.mViewPager = null;
  }
}
