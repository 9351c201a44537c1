/*
 * Binds six views of the background-check start screen into the activity's fields, and clears them
 * again. bind looks up each id in the given source and casts it to the field's type, naming the
 * quoted field in any error it raises. unbind sets every field back to null so the activity no
 * longer holds the views.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class StartBeiDiaoActivity$$ViewBinder<T extends StartBeiDiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing, so every field is
    // non-null once bind returns.
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (HeadView) finder.castView(view, R.id.head_view, "field 'headView'");
    view = (View) finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = (EditText) finder.castView(view, R.id.ed_name, "field 'edName'");
    view = (View) finder.findRequiredView(source, R.id.ed_bodyNum, "field 'edBodyNum'");
    target.edBodyNum = (EditText) finder.castView(view, R.id.ed_bodyNum, "field 'edBodyNum'");
    view = (View) finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = (EditText) finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi'");
    target.tvXieyi = (TextView) finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    view = (View) finder.findRequiredView(source, R.id.bt_next, "field 'btNext'");
    target.btNext = (Button) finder.castView(view, R.id.bt_next, "field 'btNext'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.edName = null;
    target.edBodyNum = null;
    target.edPhone = null;
    target.tvXieyi = null;
    target.btNext = null;
  }
}
