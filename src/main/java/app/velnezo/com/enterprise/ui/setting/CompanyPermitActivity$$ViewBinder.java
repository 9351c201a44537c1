/*
 * Binds CompanyPermitActivity's header, company name text, picture and comit button to its
 * package-visible fields by id, and nulls them on unbind. bind must run before the activity uses
 * these views.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class CompanyPermitActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.setting.CompanyPermitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (HeadView) finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.comany_name, "field 'comanyName'");
    target.comanyName = (TextView) finder.castView(view, R.id.comany_name, "field 'comanyName'");
    view = finder.findRequiredView(source, R.id.compant_picture, "field 'compantPicture'");
    target.compantPicture = (ImageView) finder.castView(view, R.id.compant_picture, "field 'compantPicture'");
    view = finder.findRequiredView(source, R.id.comit, "field 'comit'");
    target.comit = (Button) finder.castView(view, R.id.comit, "field 'comit'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.comanyName = null;
    target.compantPicture = null;
    target.comit = null;
  }
}
