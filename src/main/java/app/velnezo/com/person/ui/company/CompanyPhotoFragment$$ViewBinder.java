/*
 * Wires four views of the company photo layout into the fragment's bound fields and clears them
 * again. bind looks up each required view by resource ID in the source and casts it to the field's
 * type. unbind sets the same four fields to null, which is why the fragment's response handler
 * checks them before use.
 */
package app.velnezo.com.person.ui.company;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class CompanyPhotoFragment$$ViewBinder<T extends app.velnezo.com.person.ui.company.CompanyPhotoFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error ButterKnife raises when the ID is absent
        // from the inflated layout.
        view = finder.findRequiredView(source, R.id.photos_recycle, "field 'photos_recycle'");
        target.photos_recycle = finder.castView(view, R.id.photos_recycle, "field 'photos_recycle'");
        view = finder.findRequiredView(source, R.id.new_album, "field 'new_album'");
        target.new_album = finder.castView(view, R.id.new_album, "field 'new_album'");
        view = finder.findRequiredView(source, R.id.linear_hasnoalbum, "field 'linear_hasnoalbum'");
        target.linear_hasnoalbum = finder.castView(view, R.id.linear_hasnoalbum, "field 'linear_hasnoalbum'");
        view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    }

    @Override
    public void unbind(T target) {
        target.photos_recycle = null;
        target.new_album = null;
        target.linear_hasnoalbum = null;
        target.mProgressBar = null;
    }
}
