/*
 * Binds five of the activity's layout views by id and clears them again. bind looks up each
 * required view in the source and casts it to the field's type, and unbind sets the same five
 * fields back to null. The quoted field names are the descriptions the finder uses when it reports
 * a view it cannot find or cast.
 */
package app.velnezo.com.newui;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class RecommendedActivity$$ViewBinder<T extends RecommendedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each pair first finds the view and then casts it, so a missing id and a wrong view type
        // are reported as separate failures that name the same field.
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");

        view = finder.findRequiredView(source, R.id.ll_no_message, "field 'll_no_message'");
        target.ll_no_message = finder.castView(view, R.id.ll_no_message, "field 'll_no_message'");

        view = finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
        target.iv_404 = finder.castView(view, R.id.iv_404, "field 'iv_404'");

        view = finder.findRequiredView(source, R.id.talkRecyclerview, "field 'talkRecyclerview'");
        target.talkRecyclerview = finder.castView(view, R.id.talkRecyclerview, "field 'talkRecyclerview'");

        view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadView = null;
        target.ll_no_message = null;
        target.iv_404 = null;
        target.talkRecyclerview = null;
        target.mProgressBar = null;
    }
}
