/*
 * Binds the seven view fields of ResumeCheckActivity: bind looks up each view id in the source and
 * casts it to the field's type, and unbind sets every field back to null. Through ButterKnife,
 * findRequiredView fails when an id is missing, so bind must run after the activity's layout is
 * set.
 */
package app.velnezo.com.person.ui.resume;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import pl.droidsonroids.gif.GifImageView;

public class ResumeCheckActivity$$ViewBinder<T extends app.velnezo.com.person.ui.resume.ResumeCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field, and it is used in the error raised when the view is
    // missing or its type does not match.
    view = finder.findRequiredView(source, R.id.fl_layout, "field 'mFlLayout'");
    target.mFlLayout = finder.castView(view, R.id.fl_layout, "field 'mFlLayout'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'");
    target.tv_check = finder.castView(view, R.id.tv_check, "field 'tv_check'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tv_agree'");
    target.tv_agree = finder.castView(view, R.id.tv_agree, "field 'tv_agree'");
    view = finder.findRequiredView(source, R.id.tv_bottom_btn, "field 'tv_bottom_btn'");
    target.tv_bottom_btn = finder.castView(view, R.id.tv_bottom_btn, "field 'tv_bottom_btn'");
    view = finder.findRequiredView(source, R.id.image_original, "field 'gifImageView'");
    target.gifImageView = finder.castView(view, R.id.image_original, "field 'gifImageView'");
    view = finder.findRequiredView(source, R.id.progressIng, "field 'progressIng'");
    target.progressIng = finder.castView(view, R.id.progressIng, "field 'progressIng'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once unbinding happens.
    target.mFlLayout = null;
    target.tv_check = null;
    target.tv_desc = null;
    target.tv_agree = null;
    target.tv_bottom_btn = null;
    target.gifImageView = null;
    target.progressIng = null;
  }
}
