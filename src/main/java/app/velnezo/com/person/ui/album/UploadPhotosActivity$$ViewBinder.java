/*
 * Wires the views of UploadPhotosActivity. bind looks up each required view by id in the source,
 * casts it and stores it on the matching target field. It also hooks the album row to the target's
 * no-argument onClick through a debouncing listener. unbind nulls the same six fields so the
 * activity stops holding the views. bind must run before any code reads those fields.
 */
package app.velnezo.com.person.ui.album;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

public class UploadPhotosActivity$$ViewBinder<T extends UploadPhotosActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.text_edit, "field 'mTextEdit'");
    target.mTextEdit = finder.castView(view, R.id.text_edit, "field 'mTextEdit'");
    view = finder.findRequiredView(source, R.id.tv_album, "field 'tvAlbum'");
    target.tvAlbum = finder.castView(view, R.id.tv_album, "field 'tvAlbum'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings in one error.
    view = finder.findRequiredView(source, R.id.rl_select_album, "field 'rlSelectAlbum' and method 'onClick'");
    target.rlSelectAlbum = finder.castView(view, R.id.rl_select_album, "field 'rlSelectAlbum'");
    // The debouncing listener ignores rapid repeat taps, so one quick double tap opens the album
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.add_recycle, "field 'addRecycle'");
    target.addRecycle = finder.castView(view, R.id.add_recycle, "field 'addRecycle'");
  }

  /**
   * Only the fields are cleared; the click listener stays set on the view.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mTextEdit = null;
    target.tvAlbum = null;
    target.rlSelectAlbum = null;
    target.mScrollView = null;
    target.addRecycle = null;
  }
}
