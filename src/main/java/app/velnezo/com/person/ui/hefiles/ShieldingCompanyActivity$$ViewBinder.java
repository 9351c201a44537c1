/*
 * Binds the blocked-company screen's views into fields of the activity and wires two of them for
 * clicks, then clears the fields on unbind. Each view is found in source as a required view, cast
 * to the field's type and stored on target. The add button and the back button forward clicks to
 * target.onClick through a debouncing listener. The quoted descriptions appear only in the failure
 * message when a view is missing or has the wrong type.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;

import app.velnezo.com.R;

public class ShieldingCompanyActivity$$ViewBinder<T extends app.velnezo.com.person.ui.hefiles.ShieldingCompanyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headview, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.headview, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.photos_recycle, "field 'mPhotosRecycle'");
        target.mPhotosRecycle = finder.castView(view, R.id.photos_recycle, "field 'mPhotosRecycle'");
        view = finder.findRequiredView(source, R.id.rl_recycle, "field 'rl_recycle'");
        target.rl_recycle = finder.castView(view, R.id.rl_recycle, "field 'rl_recycle'");
        // tv_addposition is bound as a field only. Its click listener is set by the activity's
        // initListener, not here.
        view = finder.findRequiredView(source, R.id.tv_addposition, "field 'tv_addposition'");
        target.tv_addposition = finder.castView(view, R.id.tv_addposition, "field 'tv_addposition'");
        // After the cast the local view still refers to the add button, so the listener below
        // attaches to it.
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
        view = finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
        target.iv_404 = finder.castView(view, R.id.iv_404, "field 'iv_404'");
        view = finder.findRequiredView(source, R.id.linear_hasnoalbum, "field 'linearHasnoalbum'");
        target.linearHasnoalbum = finder.castView(view, R.id.linear_hasnoalbum, "field 'linearHasnoalbum'");
        // The back button gets a click listener but no field, so unbind does not touch it.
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
        // unbind clears all seven fields set in bind; the listeners remain on their views.
        target.mHeadView = null;
        target.mPhotosRecycle = null;
        target.rl_recycle = null;
        target.tv_addposition = null;
        target.newAlbum = null;
        target.iv_404 = null;
        target.linearHasnoalbum = null;
    }
}
