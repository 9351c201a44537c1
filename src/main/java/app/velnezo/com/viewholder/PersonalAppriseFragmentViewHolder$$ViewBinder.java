/*
 * Copies each of the fifteen view references a PersonalAppriseFragmentViewHolder needs out of its
 * item layout into the holder's fields, and clears them again. bind looks up every id through the
 * supplied Finder, casts the view to the field's type and stores it. unbind sets the same fields
 * to null so the holder no longer refers to the views. The holder's fields must stay visible to
 * this package and keep their declared types for these assignments to compile.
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

public class PersonalAppriseFragmentViewHolder$$ViewBinder<T extends PersonalAppriseFragmentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. findRequiredView throws an IllegalStateException naming
    // the quoted field when the id is absent from source, so every id listed here must exist in
    // the item layout.
    View view;
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    // castView casts to the field's type, here CustomImageView. A layout element of another type
    // fails at bind time rather than at first use.
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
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
    // Nulling every field that bind set releases the views. The holder must not touch these fields
    // after unbind until bind runs again.
    target.userImg = null;
    target.tvName = null;
    target.tvCity = null;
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
