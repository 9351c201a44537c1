/*
 * Finds the header view under head_view in the source and assigns it to
 * CompareTableActivity.head_view, failing with the quoted field name if the id is absent, and
 * nulls the field again on unbind.
 */
package app.velnezo.com.ui.setting;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class CompareTableActivity$$ViewBinder<T extends app.velnezo.com.ui.setting.CompareTableActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'head_view'");
        target.head_view = finder.<HeadView>castView(view, R.id.head_view, "field 'head_view'");
    }

    @Override public void unbind(T target) {
        target.head_view = null;
    }
}
