/*
 * Copies view references from the inflated footprint-list layout into the matching fields of a
 * MyFootPrintListActivity00, and clears them again. bind runs when the activity calls
 * ButterKnife.bind after setContentView. unbind drops the same eight fields, so the two methods
 * must list the same set.
 */
package app.velnezo.com.person.ui.resume;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class MyFootPrintListActivity00$$ViewBinder<T extends MyFootPrintListActivity00> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is a required one: ButterKnife throws if the id is missing from source, and
        // the quoted string names the field in that error. castView then casts the found view to
        // the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");

        view = finder.findRequiredView(source, R.id.ll_myTitle, "field 'll_myTitle'");
        target.ll_myTitle = finder.castView(view, R.id.ll_myTitle, "field 'll_myTitle'");

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");

        view = finder.findRequiredView(source, R.id.ll_no_message, "field 'll_no_message'");
        target.ll_no_message = finder.castView(view, R.id.ll_no_message, "field 'll_no_message'");

        view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminder_tv'");
        target.reminder_tv = finder.castView(view, R.id.reminder_tv, "field 'reminder_tv'");

        view = finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
        target.iv_404 = finder.castView(view, R.id.iv_404, "field 'iv_404'");

        view = finder.findRequiredView(source, R.id.talkRecyclerview, "field 'talkRecyclerview'");
        target.talkRecyclerview = finder.castView(view, R.id.talkRecyclerview, "field 'talkRecyclerview'");

        view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field releases the views, so the activity keeps no references to a
        // destroyed layout.
        target.iv_back = null;
        target.ll_myTitle = null;
        target.tv_title = null;
        target.ll_no_message = null;
        target.reminder_tv = null;
        target.iv_404 = null;
        target.talkRecyclerview = null;
        target.mProgressBar = null;
    }
}
