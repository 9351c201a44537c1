/*
 * Connects the fragment's recycler view field to its layout: bind finds the required view by id in
 * the source and casts it to XRecyclerView, and unbind sets the field back to null so the fragment
 * stops holding it.
 */
package app.velnezo.com.ui.main;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JobMovementFragment$$ViewBinder<T extends JobMovementFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.job_movement_recycle_view, "field 'job_movement_recycle_view'");
        target.job_movement_recycle_view = (XRecyclerView) finder.castView(view, R.id.job_movement_recycle_view, "field 'job_movement_recycle_view'");
    }

    @Override
    public void unbind(T target) {
        target.job_movement_recycle_view = null;
    }
}
