/*
 * Binds the eight annotated view fields of the sign-up activity to views found in its layout, and
 * nulls them all in unbind. Each lookup goes through findRequiredView followed by a cast to the
 * field's type.
 */
package app.velnezo.com.person.ui.college;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class CollegeStudentSignActivity$$ViewBinder<T extends app.velnezo.com.person.ui.college.CollegeStudentSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    // The view with id tv_postName goes into the field tvMobile, which the activity uses as the
    // phone-number display.
    view = finder.findRequiredView(source, R.id.tv_postName, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_postName, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.rl_post_name, "field 'rlPostName'");
    target.rlPostName = finder.castView(view, R.id.rl_post_name, "field 'rlPostName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.rl_select_sex, "field 'rlSelectSex'");
    target.rlSelectSex = finder.castView(view, R.id.rl_select_sex, "field 'rlSelectSex'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.tvName = null;
    target.rlName = null;
    target.tvMobile = null;
    target.rlPostName = null;
    target.tvSex = null;
    target.rlSelectSex = null;
    target.btSave = null;
  }
}
