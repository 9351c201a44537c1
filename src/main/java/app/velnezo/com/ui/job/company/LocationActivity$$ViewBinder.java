/*
 * Binds the five view fields of LocationActivity to their views and releases them again. bind
 * looks up each id through the ButterKnife finder, which requires the view to exist, then casts it
 * to the field's declared type. unbind sets the same five fields back to null so the target stops
 * holding the views.
 */
package app.velnezo.com.ui.job.company;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class LocationActivity$$ViewBinder<T extends app.velnezo.com.ui.job.company.LocationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the finder's error when the view is missing or
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.near_list_empty_ll, "field 'near_list_empty_ll'");
        target.near_list_empty_ll = finder.castView(view, R.id.near_list_empty_ll, "field 'near_list_empty_ll'");
        view = finder.findRequiredView(source, R.id.near_address_list, "field 'near_address_list'");
        target.near_address_list = finder.castView(view, R.id.near_address_list, "field 'near_address_list'");
        view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
        target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
        view = finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn'");
        target.okBtn = finder.castView(view, R.id.ok_btn, "field 'okBtn'");
        // The cancel_btn view goes into the field okCancel, so the description names that field
        // rather than the id.
        view = finder.findRequiredView(source, R.id.cancel_btn, "field 'okCancel'");
        target.okCancel = finder.castView(view, R.id.cancel_btn, "field 'okCancel'");
    }

    @Override public void unbind(T target) {
        target.near_list_empty_ll = null;
        target.near_address_list = null;
        target.search_et = null;
        target.okBtn = null;
        target.okCancel = null;
    }
}
