/*
 * Looks up the six views that CreatePhotoActivity uses in the inflated layout, casts each one to
 * its field's type and stores it in the target on bind; unbind sets the same six fields back to
 * null.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class CreatePhotoActivity$$ViewBinder<T extends CreatePhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails with an error quoting its field text if the layout has
        // no view with that id, so the layout must contain all six ids.
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.photo_name_tv, "field 'mPhotoNameTv'");
        target.mPhotoNameTv = finder.castView(view, R.id.photo_name_tv, "field 'mPhotoNameTv'");
        view = finder.findRequiredView(source, R.id.rl_photo_name, "field 'mRlPhotoName'");
        target.mRlPhotoName = finder.castView(view, R.id.rl_photo_name, "field 'mRlPhotoName'");
        view = finder.findRequiredView(source, R.id.photo_des, "field 'mPhotoDes'");
        target.mPhotoDes = finder.castView(view, R.id.photo_des, "field 'mPhotoDes'");
        view = finder.findRequiredView(source, R.id.style_rg, "field 'mStyleRg'");
        target.mStyleRg = finder.castView(view, R.id.style_rg, "field 'mStyleRg'");
        view = finder.findRequiredView(source, R.id.authority_rg, "field 'mAuthorityRg'");
        target.mAuthorityRg = finder.castView(view, R.id.authority_rg, "field 'mAuthorityRg'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field leaves the target holding no views, so it must be bound again
        // before its views are used.
        target.mHeadView = null;
        target.mPhotoNameTv = null;
        target.mRlPhotoName = null;
        target.mPhotoDes = null;
        target.mStyleRg = null;
        target.mAuthorityRg = null;
    }
}
