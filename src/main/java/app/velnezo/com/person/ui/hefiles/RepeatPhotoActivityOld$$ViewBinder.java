/*
 * Binds the album screen's views into fields of the activity and wires its clicks, then clears
 * those fields on unbind. Each view is looked up in source as a required view, cast to the field's
 * type and stored on target. Clicks on the new album button and the back button both go to
 * target.onClick through a debouncing listener. The quoted descriptions are used only in the
 * failure message when a lookup or cast fails.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;

import app.velnezo.com.R;

public class RepeatPhotoActivityOld$$ViewBinder<T extends app.velnezo.com.person.ui.hefiles.RepeatPhotoActivityOld> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headview, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.headview, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.photos_recycle, "field 'mPhotosRecycle'");
        target.mPhotosRecycle = finder.castView(view, R.id.photos_recycle, "field 'mPhotosRecycle'");
        // The local view is reused here: after the cast it still holds the new album button, so
        // the listener is attached to that button.
        view = finder.findRequiredView(source, R.id.new_album, "field 'newAlbum' and method 'onClick'");
        target.newAlbum = finder.castView(view, R.id.new_album, "field 'newAlbum'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.linear_hasnoalbum, "field 'linearHasnoalbum'");
        target.linearHasnoalbum = finder.castView(view, R.id.linear_hasnoalbum, "field 'linearHasnoalbum'");
        // The back button is looked up only to attach its click listener, so no field is set and
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners stay on the views.
        target.mHeadView = null;
        target.mPhotosRecycle = null;
        target.newAlbum = null;
        target.linearHasnoalbum = null;
    }
}
