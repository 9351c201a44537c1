/*
 * Copies the five bound views of the new-friend screen from its inflated layout into
 * NewFriendActivity's fields, and clears them on unbind. The head_view id feeds the field
 * mHeadView, so here the id and field names differ. The quoted string names the field in the error
 * ButterKnife throws when a required view is missing.
 */
package app.velnezo.com.person.ui.resume;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class NewFriendActivity$$ViewBinder<T extends NewFriendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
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
        // Nulls the same five fields that bind set, dropping references to the layout.
        target.mHeadView = null;
        target.ll_no_message = null;
        target.iv_404 = null;
        target.talkRecyclerview = null;
        target.mProgressBar = null;
    }
}
