/*
 * Binds the ten views of the team-member editing layout into the activity's fields by resource id,
 * and releases them in unbind. Each lookup uses findRequiredView, which fails with the quoted
 * field description if the id is missing. castView then casts the view to the field's declared
 * type, such as TextView, Button, LinearLayout or CustomImageView. unbind nulls exactly the fields
 * that bind set.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class EditCompanyTeamMemberActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.company.EditCompanyTeamMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.post, "field 'mPost'");
    target.mPost = finder.castView(view, R.id.post, "field 'mPost'");
    view = finder.findRequiredView(source, R.id.member_intro_ed, "field 'mMemberIntroEd'");
    target.mMemberIntroEd = finder.castView(view, R.id.member_intro_ed, "field 'mMemberIntroEd'");
    // mMemberIntroEd and mEditMemberIntro are separate views; the activity attaches a listener
    // only to mEditMemberIntro and writes only into it.
    view = finder.findRequiredView(source, R.id.edit_member_intro, "field 'mEditMemberIntro'");
    target.mEditMemberIntro = finder.castView(view, R.id.edit_member_intro, "field 'mEditMemberIntro'");
    view = finder.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn'");
    target.mLeftBtn = finder.castView(view, R.id.left_btn, "field 'mLeftBtn'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'mRightBtn'");
    target.mRightBtn = finder.castView(view, R.id.right_btn, "field 'mRightBtn'");
    // The avatar image and the two row containers are bound as well, because the activity uses
    // them as click targets and not just as displays.
    view = finder.findRequiredView(source, R.id.member_head_view, "field 'mMemberHeadView'");
    target.mMemberHeadView = finder.castView(view, R.id.member_head_view, "field 'mMemberHeadView'");
    view = finder.findRequiredView(source, R.id.name_ll, "field 'mNameLl'");
    target.mNameLl = finder.castView(view, R.id.name_ll, "field 'mNameLl'");
    view = finder.findRequiredView(source, R.id.post_ll, "field 'mPostLl'");
    target.mPostLl = finder.castView(view, R.id.post_ll, "field 'mPostLl'");
  }

  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.mName = null;
    target.mPost = null;
    target.mMemberIntroEd = null;
    target.mEditMemberIntro = null;
    target.mLeftBtn = null;
    target.mRightBtn = null;
    target.mMemberHeadView = null;
    target.mNameLl = null;
    target.mPostLl = null;
  }
}
