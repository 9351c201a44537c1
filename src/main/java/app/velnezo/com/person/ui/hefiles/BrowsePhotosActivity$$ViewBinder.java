/*
 * ButterKnife binder for BrowsePhotosActivity. bind looks up the header, photo list, empty-state
 * layout and reminder text by id in the source, then casts each into the activity's matching
 * field. unbind sets the same four fields back to null. findRequiredView fails when an id is
 * missing from the layout, and the field description passed with it names the field in that error.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BrowsePhotosActivity$$ViewBinder<T extends app.velnezo.com.person.ui.hefiles.BrowsePhotosActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.photo_recycle, "field 'mPhotoRecycle'");
    target.mPhotoRecycle = finder.castView(view, R.id.photo_recycle, "field 'mPhotoRecycle'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'll_no_message'");
    target.ll_no_message = finder.castView(view, R.id.ll_no_message, "field 'll_no_message'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminder_tv'");
    target.reminder_tv = finder.castView(view, R.id.reminder_tv, "field 'reminder_tv'");
  }

  @Override
  public void unbind(T target) {
    target.mHeadView = null;
    target.mPhotoRecycle = null;
    target.ll_no_message = null;
    target.reminder_tv = null;
  }
}
