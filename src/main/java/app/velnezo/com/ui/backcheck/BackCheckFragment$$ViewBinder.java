/*
 * Binds two views of a BackCheckFragment by resource id, casting each to its field type, and
 * clears those fields again on unbind.
 */
package app.velnezo.com.ui.backcheck;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class BackCheckFragment$$ViewBinder<T extends app.velnezo.com.ui.backcheck.BackCheckFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source lacks the id; the quoted field name only feeds that error
    // message.
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (HeadView) finder.castView(view, R.id.head_view, "field 'headView'");
    view = (View) finder.findRequiredView(source, R.id.back_checking, "field 'backChecking'");
    target.backChecking = (XRecyclerView) finder.castView(view, R.id.back_checking, "field 'backChecking'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields lets callbacks in the fragment see null after its view is gone.
    target.headView = null;
    target.backChecking = null;
  }
}
