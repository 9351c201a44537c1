/*
 * Wires the skill-tags screen's three views into the activity's fields. bind looks up each view by
 * its resource id in the given source and casts it to the field's type. unbind nulls the same
 * three fields so the activity no longer holds the views.
 */
package app.velnezo.com.person.ui.resume;

import android.view.View;

import butterknife.ButterKnife;

public class SkillTagsActivity$$ViewBinder<T extends app.velnezo.com.person.ui.resume.SkillTagsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each view is required, so bind fails with the quoted field description if the layout lacks
    // any of the three ids.
    View view;
    view = finder.findRequiredView(source, app.velnezo.com.R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, app.velnezo.com.R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, app.velnezo.com.R.id.add_skill_tag, "field 'mAddSkillTag'");
    target.mAddSkillTag = finder.castView(view, app.velnezo.com.R.id.add_skill_tag, "field 'mAddSkillTag'");
    view = finder.findRequiredView(source, app.velnezo.com.R.id.skill_tag_recycle, "field 'mSkillTagRecycle'");
    target.mSkillTagRecycle = finder.castView(view, app.velnezo.com.R.id.skill_tag_recycle, "field 'mSkillTagRecycle'");
  }

  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.mAddSkillTag = null;
    target.mSkillTagRecycle = null;
  }
}
