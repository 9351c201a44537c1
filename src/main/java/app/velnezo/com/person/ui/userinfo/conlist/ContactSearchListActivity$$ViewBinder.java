/*
 * Binds the ten view fields of the contact search screen from its inflated layout, and clears them
 * again. bind looks up each id through the finder and then casts the found view to the type of the
 * target field. unbind resets the same fields to null, so the views are no longer held through the
 * activity.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ContactSearchListActivity$$ViewBinder<T extends ContactSearchListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views. The string given with each id names the
   * field in the error that ButterKnife raises when a required view is absent or has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.ll_search_top, "field 'll_search_top'");
    target.ll_search_top = finder.castView(view, R.id.ll_search_top, "field 'll_search_top'");
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel'");
    target.tvSearchCancel = finder.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.id_content, "field 'idContent'");
    target.idContent = finder.castView(view, R.id.id_content, "field 'idContent'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
    target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
    view = finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
    target.iv_404 = finder.castView(view, R.id.iv_404, "field 'iv_404'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
  }

  /**
   * Mirrors bind field for field, so a view field added to or removed from one method must be
   * changed in the other as well.
   */
  @Override public void unbind(T target) {
    target.headview = null;
    target.etSearch = null;
    target.llSearch = null;
    target.ll_search_top = null;
    target.tvSearchCancel = null;
    target.recyclerview = null;
    target.idContent = null;
    target.reminderTv = null;
    target.iv_404 = null;
    target.llNoMessage = null;
  }
}
