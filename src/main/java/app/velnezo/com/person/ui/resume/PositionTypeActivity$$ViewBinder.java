/*
 * Connects PositionTypeActivity to its layout for ButterKnife. bind looks up each of five view ids
 * in the source, casts each view to the declared type of its field and stores it on the target.
 * unbind sets the same five fields back to null. bind must run after the layout is set, because
 * findRequiredView fails with an error quoting the field description when an id is missing.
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

public class PositionTypeActivity$$ViewBinder<T extends PositionTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Reused for every lookup; it holds the raw view only until castView narrows it to the field's
    // type.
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

  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.ll_no_message = null;
    target.iv_404 = null;
    target.talkRecyclerview = null;
    target.mProgressBar = null;
  }
}
