/*
 * Wires the set-password screen's views into the activity. bind looks up the header, the password
 * field and the finish button by layout id and stores each one in the target's field. unbind
 * clears those three fields so that the activity no longer holds the views.
 */
package app.velnezo.com.ui.login;

import android.view.View;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.password_ed, "field 'passwordEd'");
    target.passwordEd = finder.castView(view, R.id.password_ed, "field 'passwordEd'");
    view = finder.findRequiredView(source, R.id.set_finish_btn, "field 'setFinishBtn'");
    target.setFinishBtn = finder.castView(view, R.id.set_finish_btn, "field 'setFinishBtn'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.passwordEd = null;
    target.setFinishBtn = null;
  }
}
