/*
 * Binds PhotoActivity's header, album grid, create button and empty-state layout by id. Clicks on
 * new_album and ibtn_back are sent to the activity's onClick through ButterKnife's debouncing
 * listeners, which drop rapid repeat clicks. Every lookup is required, so a missing view makes
 * bind fail with the quoted description.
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

public class PhotoActivity$$ViewBinder<T extends PhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = (View) finder.findRequiredView(source, R.id.headview, "field 'mHeadView'");
        target.mHeadView = (HeadView2) finder.castView(view, R.id.headview, "field 'mHeadView'");
        view = (View) finder.findRequiredView(source, R.id.photos_recycle, "field 'mPhotosRecycle'");
        target.mPhotosRecycle = (XRecyclerView) finder.castView(view, R.id.photos_recycle, "field 'mPhotosRecycle'");
        // The description names both the field and the method because this one view is stored and
        // also given a click listener.
        view = (View) finder.findRequiredView(source, R.id.new_album, "field 'newAlbum' and method 'onClick'");
        target.newAlbum = (Button) finder.castView(view, R.id.new_album, "field 'newAlbum'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.linear_hasnoalbum, "field 'linearHasnoalbum'");
        target.linearHasnoalbum = (LinearLayout) finder.castView(view, R.id.linear_hasnoalbum, "field 'linearHasnoalbum'");

        // The back button is only wired to a listener and is not stored, so unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {

        // Only the field references are dropped; the click listeners set in bind stay on their
        // views.
        target.mHeadView = null;
        target.mPhotosRecycle = null;
        target.newAlbum = null;
        target.linearHasnoalbum = null;
    }
}
