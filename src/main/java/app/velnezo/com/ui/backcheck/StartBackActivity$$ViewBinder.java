/*
 * Binds each view that StartBackActivity declares to its field by layout id, and clears those
 * fields again. bind looks up every id in source with the Finder, then casts the result to the
 * field's declared type. The quoted field name is passed along with each id so the Finder can name
 * the field in its error messages. unbind sets the same twenty-four fields to null. bind must
 * therefore run before the activity reads any of these fields, and unbind only after it stops
 * using them.
 */
package app.velnezo.com.ui.backcheck;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.wraprecycleview.PersonalScreenView;
import app.velnezo.com.definedview.wraprecycleview.StartServerView;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class StartBackActivity$$ViewBinder<T extends StartBackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Assignment works because the activity's
   * fields are package-private and this class sits in the same package, with T bounded to
   * StartBackActivity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view, which fails in ButterKnife when the id is absent from
    // source, then casts it. castView's return type is inferred from the field, so the same call
    // yields a TextView here and a PersonalScreenView for personalLayout.
    view = finder.findRequiredView(source, R.id.service_text, "field 'fuwuText'");
    target.fuwuText = finder.castView(view, R.id.service_text, "field 'fuwuText'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.find_content, "field 'findContent'");
    target.findContent = finder.castView(view, R.id.find_content, "field 'findContent'");
    view = finder.findRequiredView(source, R.id.current_markNum, "field 'markNum'");
    target.markNum = finder.castView(view, R.id.current_markNum, "field 'markNum'");
    view = finder.findRequiredView(source, R.id.personal_layout, "field 'personalLayout'");
    target.personalLayout = finder.castView(view, R.id.personal_layout, "field 'personalLayout'");
    view = finder.findRequiredView(source, R.id.company_layout, "field 'companyLayout'");
    target.companyLayout = finder.castView(view, R.id.company_layout, "field 'companyLayout'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.add_image_recycle, "field 'addImageRecycle'");
    target.addImageRecycle = finder.castView(view, R.id.add_image_recycle, "field 'addImageRecycle'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.days, "field 'days'");
    target.days = finder.castView(view, R.id.days, "field 'days'");
    view = finder.findRequiredView(source, R.id.days_count, "field 'daysCount'");
    target.daysCount = finder.castView(view, R.id.days_count, "field 'daysCount'");
    view = finder.findRequiredView(source, R.id.reward_marks, "field 'rewardMarks'");
    target.rewardMarks = finder.castView(view, R.id.reward_marks, "field 'rewardMarks'");
    view = finder.findRequiredView(source, R.id.agree_back_image, "field 'agreeBackImage'");
    target.agreeBackImage = finder.castView(view, R.id.agree_back_image, "field 'agreeBackImage'");
    view = finder.findRequiredView(source, R.id.agree_back_tv, "field 'agreeBackTv'");
    target.agreeBackTv = finder.castView(view, R.id.agree_back_tv, "field 'agreeBackTv'");
    view = finder.findRequiredView(source, R.id.agree_back_check_layout, "field 'agreeBackCheckLayout'");
    target.agreeBackCheckLayout = finder.castView(view, R.id.agree_back_check_layout, "field 'agreeBackCheckLayout'");
    view = finder.findRequiredView(source, R.id.agree_return_image, "field 'agreeReturnImage'");
    target.agreeReturnImage = finder.castView(view, R.id.agree_return_image, "field 'agreeReturnImage'");
    view = finder.findRequiredView(source, R.id.agree_return_tv, "field 'agreeReturnTv'");
    target.agreeReturnTv = finder.castView(view, R.id.agree_return_tv, "field 'agreeReturnTv'");
    view = finder.findRequiredView(source, R.id.agree_back_return_layout, "field 'agreeBackReturnLayout'");
    target.agreeBackReturnLayout = finder.castView(view, R.id.agree_back_return_layout, "field 'agreeBackReturnLayout'");
    view = finder.findRequiredView(source, R.id.commit_apply, "field 'commitApply'");
    target.commitApply = finder.castView(view, R.id.commit_apply, "field 'commitApply'");
    // Both server layouts become StartServerView fields; the activity's onClick later tells them
    // apart by these ids.
    view = finder.findRequiredView(source, R.id.normal_server_layout, "field 'normalServerLayout'");
    target.normalServerLayout = finder.castView(view, R.id.normal_server_layout, "field 'normalServerLayout'");
    view = finder.findRequiredView(source, R.id.special_server_layout, "field 'specialServerLayout'");
    target.specialServerLayout = finder.castView(view, R.id.special_server_layout, "field 'specialServerLayout'");
    view = finder.findRequiredView(source, R.id.avaliable_mark_layout, "field 'avaliableMarkLayout'");
    target.avaliableMarkLayout = finder.castView(view, R.id.avaliable_mark_layout, "field 'avaliableMarkLayout'");
    view = finder.findRequiredView(source, R.id.options_special_recycle, "field 'optionsSpecialRecycle'");
    target.optionsSpecialRecycle = finder.castView(view, R.id.options_special_recycle, "field 'optionsSpecialRecycle'");
    view = finder.findRequiredView(source, R.id.attention_edit, "field 'attentionEdit'");
    target.attentionEdit = finder.castView(view, R.id.attention_edit, "field 'attentionEdit'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity stops holding the
   * views; reading any of them afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.fuwuText = null;
    target.headView = null;
    target.findContent = null;
    target.markNum = null;
    target.personalLayout = null;
    target.companyLayout = null;
    target.textCount = null;
    target.addImageRecycle = null;
    target.imageIcon = null;
    target.days = null;
    target.daysCount = null;
    target.rewardMarks = null;
    target.agreeBackImage = null;
    target.agreeBackTv = null;
    target.agreeBackCheckLayout = null;
    target.agreeReturnImage = null;
    target.agreeReturnTv = null;
    target.agreeBackReturnLayout = null;
    target.commitApply = null;
    target.normalServerLayout = null;
    target.specialServerLayout = null;
    target.avaliableMarkLayout = null;
    target.optionsSpecialRecycle = null;
    target.attentionEdit = null;
  }
}
