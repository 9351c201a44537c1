/*
 * Binds the header and the three text links of a PublishedPostSuccessActivity to its fields
 * through ButterKnife. bind finds each required view in source and casts it, failing with the
 * field's description if a view is missing, and unbind clears the fields it filled.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class PublishedPostSuccessActivity$$ViewBinder<T extends PublishedPostSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = (HeadView) finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = (View) finder.findRequiredView(source, R.id.text1, "field 'mText1'");
    target.mText1 = (TextView) finder.castView(view, R.id.text1, "field 'mText1'");
    view = (View) finder.findRequiredView(source, R.id.text2, "field 'mText2'");
    target.mText2 = (TextView) finder.castView(view, R.id.text2, "field 'mText2'");
    view = (View) finder.findRequiredView(source, R.id.text3, "field 'mText3'");
    target.mText3 = (TextView) finder.castView(view, R.id.text3, "field 'mText3'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields that bind set, so the activity no longer holds the views.
    target.mHeadView = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;
  }
}
