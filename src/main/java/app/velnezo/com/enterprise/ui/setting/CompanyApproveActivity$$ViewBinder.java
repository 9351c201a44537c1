/*
 * Binds six views of CompanyApproveActivity's layout to its package-visible fields, and clears
 * those fields again on unbind. The views are head_view, tv_why, tv_company_name, btn_re_upload,
 * compant_picture and btn_commit4check. bind must run before the activity touches any of them. The
 * quoted field names are only descriptions used in ButterKnife's error messages.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class CompanyApproveActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.setting.CompanyApproveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (HeadView) finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_why, "field 'tvWhy'");
    target.tvWhy = (TextView) finder.castView(view, R.id.tv_why, "field 'tvWhy'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.btn_re_upload, "field 'btnReUpload'");
    target.btnReUpload = (Button) finder.castView(view, R.id.btn_re_upload, "field 'btnReUpload'");
    view = finder.findRequiredView(source, R.id.compant_picture, "field 'compantPicture'");
    target.compantPicture = (ImageView) finder.castView(view, R.id.compant_picture, "field 'compantPicture'");
    view = finder.findRequiredView(source, R.id.btn_commit4check, "field 'btnCommit4check'");
    target.btnCommit4check = (Button) finder.castView(view, R.id.btn_commit4check, "field 'btnCommit4check'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.tvWhy = null;
    target.tvCompanyName = null;
    target.btnReUpload = null;
    target.compantPicture = null;
    target.btnCommit4check = null;
  }
}
