/*
 * Links the complaint screen's four view fields to its layout: bind finds the header, submit
 * button, option list and text box by id and casts each into the target's field, and unbind clears
 * the same four fields.
 */
package app.velnezo.com.ui.backcheck;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class CompainActivity$$ViewBinder<T extends CompainActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.complain_choice_recycle, "field 'complainChoiceRecycle'");
    target.complainChoiceRecycle = finder.castView(view, R.id.complain_choice_recycle, "field 'complainChoiceRecycle'");
    view = finder.findRequiredView(source, R.id.complain_edit, "field 'complainEdit'");
    target.complainEdit = finder.castView(view, R.id.complain_edit, "field 'complainEdit'");
  }

  /**
   * Each field set in bind is nulled here, so a binding added to one method must be added to the
   * other as well.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.commit = null;
    target.complainChoiceRecycle = null;
    target.complainEdit = null;
  }
}
