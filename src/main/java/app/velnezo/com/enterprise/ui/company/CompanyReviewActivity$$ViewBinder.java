/*
 * Fills the head view, recycler and button fields from the activity's content view when
 * ButterKnife.bind runs, failing on any missing id, and nulls all three on unbind.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompanyReviewActivity$$ViewBinder<T extends CompanyReviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The company header widgets are looked up by hand inside the recycler header, so only these
    // three fields are bound here.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = (HeadView) finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecycle'");
    target.mRecycle = (XRecyclerView) finder.castView(view, R.id.recycle, "field 'mRecycle'");
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
    target.mBtn = (Button) finder.castView(view, R.id.btn, "field 'mBtn'");
  }

  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.mRecycle = null;
    target.mBtn = null;
  }
}
