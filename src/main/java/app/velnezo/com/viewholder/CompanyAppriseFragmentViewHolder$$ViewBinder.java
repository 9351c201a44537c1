/*
 * Fills the view fields of a CompanyAppriseFragmentViewHolder from its item view and clears them
 * again. bind finds fourteen views by id in source and casts each to its field's type. unbind
 * nulls the same fourteen fields. Unlike the activity row, this layout has no city view, so no
 * tv_city id is needed. convert reads these fields, so bind has to come first.
 */
package app.velnezo.com.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;

import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

public class CompanyAppriseFragmentViewHolder$$ViewBinder<T extends CompanyAppriseFragmentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails with an error naming the quoted field, so a layout lacking any of these
    // ids cannot finish binding.
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    // The id and description are repeated so a wrong view type is reported against the same field.
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.fl_cancel, "field 'flCancel'");
    target.flCancel = finder.castView(view, R.id.fl_cancel, "field 'flCancel'");
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv01'");
    target.tv01 = finder.castView(view, R.id.tv_01, "field 'tv01'");
    view = finder.findRequiredView(source, R.id.transpond_num, "field 'transpondNum'");
    target.transpondNum = finder.castView(view, R.id.transpond_num, "field 'transpondNum'");
    view = finder.findRequiredView(source, R.id.tv_02, "field 'tv02'");
    target.tv02 = finder.castView(view, R.id.tv_02, "field 'tv02'");
    view = finder.findRequiredView(source, R.id.review_num, "field 'reviewNum'");
    target.reviewNum = finder.castView(view, R.id.review_num, "field 'reviewNum'");
    view = finder.findRequiredView(source, R.id.tv_03, "field 'tv03'");
    target.tv03 = finder.castView(view, R.id.tv_03, "field 'tv03'");
    view = finder.findRequiredView(source, R.id.support_num, "field 'supportNum'");
    target.supportNum = finder.castView(view, R.id.support_num, "field 'supportNum'");
    view = finder.findRequiredView(source, R.id.ll_exp_1, "field 'llExp1'");
    target.llExp1 = finder.castView(view, R.id.ll_exp_1, "field 'llExp1'");
    view = finder.findRequiredView(source, R.id.fl_label, "field 'flLabel'");
    // The FlowLayout stored here is emptied and refilled with tags by convert.
    target.flLabel = finder.castView(view, R.id.fl_label, "field 'flLabel'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_createat, "field 'tvCreateat'");
    target.tvCreateat = finder.castView(view, R.id.tv_createat, "field 'tvCreateat'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  @Override
  public void unbind(T target) {
    // Releases every field set in bind, the same fourteen, so the holder stops referencing the
    // row's views.
    target.userImg = null;
    target.tvName = null;
    target.flCancel = null;
    target.tv01 = null;
    target.transpondNum = null;
    target.tv02 = null;
    target.reviewNum = null;
    target.tv03 = null;
    target.supportNum = null;
    target.llExp1 = null;
    target.flLabel = null;
    target.tvContent = null;
    target.tvCreateat = null;
    target.rlItem = null;
  }
}
