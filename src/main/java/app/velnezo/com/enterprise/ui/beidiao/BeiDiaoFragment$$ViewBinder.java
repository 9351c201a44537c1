/*
 * Copies six views from an inflated layout into a BeiDiaoFragment's fields. The fields are the
 * header, three text inputs, the agreement link and the next button. bind finds each required id
 * through the finder and casts it to the field's type. unbind sets every one of those fields back
 * to null. The fragment calls unbind from onDestroyView, so its field list must match the set of
 * fields bound here.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class BeiDiaoFragment$$ViewBinder<T extends BeiDiaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");
    view = finder.findRequiredView(source, R.id.ed_bodyNum, "field 'edBodyNum'");
    target.edBodyNum = finder.castView(view, R.id.ed_bodyNum, "field 'edBodyNum'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
  }

  /**
   * Undoes each assignment made in bind.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.edName = null;
    target.edBodyNum = null;
    target.edPhone = null;
    target.tvXieyi = null;
    target.btNext = null;
  }
}
