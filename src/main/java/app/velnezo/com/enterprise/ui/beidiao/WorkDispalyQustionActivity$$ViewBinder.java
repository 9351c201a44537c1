/*
 * Connects the activity's header, recycler list and outer layout fields to views in the inflated
 * layout, and clears them again. bind looks up each id as a required view and casts it to the
 * field's type. unbind sets the same three fields to null, so bind must run before the fields are
 * read.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WorkDispalyQustionActivity$$ViewBinder<T extends WorkDispalyQustionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.backcheck_recycle, "field 'backcheckRecycle'");
    target.backcheckRecycle = finder.castView(view, R.id.backcheck_recycle, "field 'backcheckRecycle'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  @Override
  public void unbind(T target) {
    target.headView = null;
    target.backcheckRecycle = null;
    target.llLayout = null;
  }
}
