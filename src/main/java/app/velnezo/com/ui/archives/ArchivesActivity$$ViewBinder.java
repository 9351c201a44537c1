/*
 * Connects the ArchivesActivity tag fields to their layout views through ButterKnife. bind looks
 * up each of the five TagWithLine views by id in the source and casts it into the matching field.
 * unbind sets all five fields back to null.
 */
package app.velnezo.com.ui.archives;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;

import butterknife.ButterKnife;

public class ArchivesActivity$$ViewBinder<T extends app.velnezo.com.ui.archives.ArchivesActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, and castView reports the same description if the view is not a TagWithLine.
    View view = (View)finder.findRequiredView(source, R.id.tag_resume, "field 'tag_resume'");
    target.tag_resume = ((TagWithLine)finder.castView(view, R.id.tag_resume, "field 'tag_resume'"));
    view = (View)finder.findRequiredView(source, R.id.tag_footprint, "field 'tag_footprint'");
    target.tag_footprint = ((TagWithLine)finder.castView(view, R.id.tag_footprint, "field 'tag_footprint'"));
    view = (View)finder.findRequiredView(source, R.id.tag_photo, "field 'tag_photo'");
    target.tag_photo = ((TagWithLine)finder.castView(view, R.id.tag_photo, "field 'tag_photo'"));
    view = (View)finder.findRequiredView(source, R.id.tag_log, "field 'tag_log'");
    target.tag_log = ((TagWithLine)finder.castView(view, R.id.tag_log, "field 'tag_log'"));
    view = (View)finder.findRequiredView(source, R.id.tag_evaluation, "field 'tag_evaluation'");
    target.tag_evaluation = ((TagWithLine)finder.castView(view, R.id.tag_evaluation, "field 'tag_evaluation'"));
  }

  @Override
  public void unbind(T target)
  {
    // Clearing the references lets the views be released once the activity no longer uses them.
    target.tag_resume = null;
    target.tag_footprint = null;
    target.tag_photo = null;
    target.tag_log = null;
    target.tag_evaluation = null;
  }
}
