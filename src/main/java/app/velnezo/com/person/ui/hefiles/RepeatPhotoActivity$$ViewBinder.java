/*
 * Binds RepeatPhotoActivity's views: it looks up each required view in the source by id, stores
 * headview, photos_recycle, new_album and linear_hasnoalbum in the activity's fields, and sends
 * clicks on the new-album and back buttons to the activity's onClick. unbind nulls the four
 * fields.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RepeatPhotoActivity$$ViewBinder<T extends RepeatPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description when the id is absent. castView then
    // stores the view in the target's field.
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.headview, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.photos_recycle, "field 'mPhotosRecycle'");
    target.mPhotosRecycle = finder.castView(view, R.id.photos_recycle, "field 'mPhotosRecycle'");
    view = finder.findRequiredView(source, R.id.new_album, "field 'newAlbum' and method 'onClick'");
    target.newAlbum = finder.castView(view, R.id.new_album, "field 'newAlbum'");
    // ButterKnife's debouncing listener forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_hasnoalbum, "field 'linearHasnoalbum'");
    target.linearHasnoalbum = finder.castView(view, R.id.linear_hasnoalbum, "field 'linearHasnoalbum'");
    // The back button only gets a click listener. No field holds it, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mPhotosRecycle = null;
    target.newAlbum = null;
    target.linearHasnoalbum = null;
  }
}
