/*
 * Binds the nine views of the founder editing screen to the activity's fields by resource id, and
 * unbind sets them back to null.
 */
package app.velnezo.com.person.ui.album;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class CompanyFounderActivity$$ViewBinder<T extends CompanyFounderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by finding the view in the source and then casting it to the field's
   * declared type. The quoted description names the field in ButterKnife's error when a required
   * view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    // The user_head_c_info view fills the userHeadHrInfo field, so the id and the field name
    // differ.
    view = finder.findRequiredView(source, R.id.user_head_c_info, "field 'userHeadHrInfo'");
    target.userHeadHrInfo = finder.castView(view, R.id.user_head_c_info, "field 'userHeadHrInfo'");
    view = finder.findRequiredView(source, R.id.tv_comit_head, "field 'tvComitHead'");
    target.tvComitHead = finder.castView(view, R.id.tv_comit_head, "field 'tvComitHead'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_position, "field 'rl_position'");
    target.rl_position = finder.castView(view, R.id.rl_position, "field 'rl_position'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
    view = finder.findRequiredView(source, R.id.rl_Introduction, "field 'rl_Introduction'");
    target.rl_Introduction = finder.castView(view, R.id.rl_Introduction, "field 'rl_Introduction'");
    view = finder.findRequiredView(source, R.id.tv_Introduction, "field 'tv_Introduction'");
    target.tv_Introduction = finder.castView(view, R.id.tv_Introduction, "field 'tv_Introduction'");
  }

  /**
   * Clears every field bound above, in the same order, so the activity keeps no view references
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.userHeadHrInfo = null;
    target.tvComitHead = null;
    target.rlName = null;
    target.tvName = null;
    target.rl_position = null;
    target.tv_position = null;
    target.rl_Introduction = null;
    target.tv_Introduction = null;
  }
}
