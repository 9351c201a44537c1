/*
 * Binds AffirmIdentityActivity's four views by resource id: the header, the name text and the two
 * answer buttons, each cast to its field type. findRequiredView throws if any id is missing from
 * source, and unbind nulls the same four fields so the activity drops its view references.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class AffirmIdentityActivity$$ViewBinder<T extends AffirmIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_getName, "field 'tvGetName'");
    target.tvGetName = finder.castView(view, R.id.tv_getName, "field 'tvGetName'");
    view = finder.findRequiredView(source, R.id.bt_no, "field 'btNo'");
    target.btNo = finder.castView(view, R.id.bt_no, "field 'btNo'");
    view = finder.findRequiredView(source, R.id.bt_yes, "field 'btYes'");
    target.btYes = finder.castView(view, R.id.bt_yes, "field 'btYes'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.tvGetName = null;
    target.btNo = null;
    target.btYes = null;
  }
}
