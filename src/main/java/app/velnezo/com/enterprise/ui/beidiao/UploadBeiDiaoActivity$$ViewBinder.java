/*
 * Binds the upload button, the title bar and two text views of the resume-upload screen into the
 * activity, and nulls them on unbind. Each lookup fails when the id is absent or the view has
 * another type, and the message names the field.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class UploadBeiDiaoActivity$$ViewBinder<T extends UploadBeiDiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bt_upload, "field 'btUpload'");
    target.btUpload = (Button) finder.castView(view, R.id.bt_upload, "field 'btUpload'");
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (HeadView) finder.castView(view, R.id.head_view, "field 'headView'");
    view = (View) finder.findRequiredView(source, R.id.bd_number, "field 'bdNumber'");
    target.bdNumber = (TextView) finder.castView(view, R.id.bd_number, "field 'bdNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_bd_name, "field 'tvBdName'");
    target.tvBdName = (TextView) finder.castView(view, R.id.tv_bd_name, "field 'tvBdName'");
  }

  /**
   * Clearing all four fields lets the activity drop its view references once the binding is
   * released.
   */
  @Override public void unbind(T target) {
    target.btUpload = null;
    target.headView = null;
    target.bdNumber = null;
    target.tvBdName = null;
  }
}
