/*
 * Finds the input field, scroll view and frame layout of the comment screen by resource id in the
 * source and assigns them to the activity's fields. Unbind sets the same three fields back to
 * null.
 */
package app.velnezo.com.person.ui.rumor;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class EvaluateRumorActivity$$ViewBinder<T extends EvaluateRumorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the required lookup fail with the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.fl_layout, "field 'mFlLayout'");
    target.mFlLayout = finder.castView(view, R.id.fl_layout, "field 'mFlLayout'");
  }

  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mScrollView = null;
    target.mFlLayout = null;
  }
}
