/*
 * Connects the views of an AppRecordActivity layout to the activity's five fields and later drops
 * them. bind looks each view up by resource id and fails on the first one missing from source. It
 * then casts the view to the field's type and fails on a mismatch. unbind returns all five fields
 * to null.
 */
package app.velnezo.com.person.ui.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AppRecordActivity$$ViewBinder<T extends app.velnezo.com.person.ui.resume.AppRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'll_no_message'");
    target.ll_no_message = finder.castView(view, R.id.ll_no_message, "field 'll_no_message'");
    view = finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
    target.iv_404 = finder.castView(view, R.id.iv_404, "field 'iv_404'");
    view = finder.findRequiredView(source, R.id.talkRecyclerview, "field 'talkRecyclerview'");
    target.talkRecyclerview = finder.castView(view, R.id.talkRecyclerview, "field 'talkRecyclerview'");
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
  }

  /**
   * After this the target's bound fields are null, so calling a method on any of them before the
   * next bind throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.ll_no_message = null;
    target.iv_404 = null;
    target.talkRecyclerview = null;
    target.mProgressBar = null;
  }
}
