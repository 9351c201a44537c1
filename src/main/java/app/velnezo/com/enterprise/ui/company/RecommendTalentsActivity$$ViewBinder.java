/*
 * Connects the recommended-talents screen to its layout. bind looks up the header, list and
 * empty-state views by resource id and casts each into the matching field of the target activity.
 * unbind sets those fields back to null, so the activity no longer holds the views.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecommendTalentsActivity$$ViewBinder<T extends RecommendTalentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every
    // view here must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = (HeadView) finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = (View) finder.findRequiredView(source, R.id.talents_recycle, "field 'mTalentsRecycle'");
    target.mTalentsRecycle = (XRecyclerView) finder.castView(view, R.id.talents_recycle, "field 'mTalentsRecycle'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_message, "field 'mLlNoMessage'");
    target.mLlNoMessage = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'mLlNoMessage'");
  }

  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mTalentsRecycle = null;
    target.mLlNoMessage = null;
  }
}
