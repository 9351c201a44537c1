/*
 * Copies the three views that BrowsePhotosActivity2 uses from the inflated layout into its fields
 * on bind, and sets those fields back to null on unbind, so a target must be bound before its
 * views are used.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BrowsePhotosActivity2$$ViewBinder<T extends BrowsePhotosActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes the given field text when the id is
        // missing, and castView converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.ll_no_message, "field 'll_no_message'");
        target.ll_no_message = finder.castView(view, R.id.ll_no_message, "field 'll_no_message'");
        view = finder.findRequiredView(source, R.id.photo_recycle, "field 'mPhotoRecycle'");
        target.mPhotoRecycle = finder.castView(view, R.id.photo_recycle, "field 'mPhotoRecycle'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadView = null;
        target.ll_no_message = null;
        target.mPhotoRecycle = null;
    }
}
