/*
 * Looks up six views of MailListActivity by id in the given source and casts each into the
 * matching field: the header, the empty-state image and its container, the search bar, the list
 * and the letter index bar. No listeners are attached here. unbind sets the same six fields to
 * null.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.message.phonebook.common.IndexBar;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MailListActivity$$ViewBinder<T extends MailListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
    target.iv_404 = finder.castView(view, R.id.iv_404, "field 'iv_404'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'mLlNoMessage'");
    target.mLlNoMessage = finder.castView(view, R.id.ll_no_message, "field 'mLlNoMessage'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The view id indexbar_friendlist fills the field indexBar. If the view found is not an
    // IndexBar, castView reports an error that names the field.
    view = finder.findRequiredView(source, R.id.indexbar_friendlist, "field 'indexBar'");
    target.indexBar = finder.castView(view, R.id.indexbar_friendlist, "field 'indexBar'");
  }

  /**
   * Once this has run, any use of these fields (for example freshdata touching indexBar or
   * recyclerview) would find null.
   */
  @Override public void unbind(T target) {
    target.headview = null;
    target.iv_404 = null;
    target.mLlNoMessage = null;
    target.ll_search = null;
    target.recyclerview = null;
    target.indexBar = null;
  }
}
