/*
 * Connects UploadPhotosActivity2's seven view fields to the views found under source by id, and
 * later clears them. bind looks up each id with findRequiredView, casts the view to the field's
 * declared type with castView and stores it on the target. unbind sets the same seven fields back
 * to null, so the fields are usable only between the two calls.
 */
package app.velnezo.com.person.ui.album;

import android.view.View;

import app.velnezo.com.R;

public class UploadPhotosActivity2$$ViewBinder<T extends app.velnezo.com.person.ui.album.UploadPhotosActivity2> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.text_edit, "field 'mTextEdit'");
        target.mTextEdit = finder.castView(view, R.id.text_edit, "field 'mTextEdit'");
        view = finder.findRequiredView(source, R.id.tv_album, "field 'tvAlbum'");
        target.tvAlbum = finder.castView(view, R.id.tv_album, "field 'tvAlbum'");
        // rl_select_album both fills a field and gets a click listener, so its description string
        // names both for the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.rl_select_album, "field 'rlSelectAlbum' and method 'onClick'");
        target.rlSelectAlbum = finder.castView(view, R.id.rl_select_album, "field 'rlSelectAlbum'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.ll_hiden, "field 'll_hiden'");
        target.ll_hiden = finder.castView(view, R.id.ll_hiden, "field 'll_hiden'");
        view = finder.findRequiredView(source, R.id.add_recycle, "field 'addRecycle'");
        target.addRecycle = finder.castView(view, R.id.add_recycle, "field 'addRecycle'");
    }

    @Override
    public void unbind(T target) {

        target.mHeadView = null;
        target.mTextEdit = null;
        target.tvAlbum = null;
        target.rlSelectAlbum = null;
        target.mScrollView = null;
        target.ll_hiden = null;
        target.addRecycle = null;
    }

}
