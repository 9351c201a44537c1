/*
 * Connects each annotated view field of EnterpriseCertificationNextActivity to the view with the
 * matching resource id, and clears those fields again. bind looks up all eight views in source
 * through the finder, casts each to the field's declared type and stores it on the target. unbind
 * sets the same eight fields to null, so it belongs after bind and before the target is dropped.
 */
package app.velnezo.com.ui.job.company;

import android.view.View;

import app.velnezo.com.R;

public class EnterpriseCertificationNextActivity$$ViewBinder<T extends app.velnezo.com.ui.job.company.EnterpriseCertificationNextActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView gets a field description so that a missing id fails with a message
        // naming the field. castView then checks the view against the field type; for example,
        // name_tv must be a TextView.
        view = finder.findRequiredView(source, R.id.enterprise_manager_next_title_bar, "field \'enterprise_manager_next_title_bar\'");
        target.enterprise_manager_next_title_bar = finder.castView(view, R.id.enterprise_manager_next_title_bar, "field \'enterprise_manager_next_title_bar\'");
        view = finder.findRequiredView(source, R.id.head_im, "field \'head_im\'");
        target.head_im = finder.castView(view, R.id.head_im, "field \'head_im\'");
        view = finder.findRequiredView(source, R.id.name_tv, "field \'name_tv\'");
        target.name_tv = finder.castView(view, R.id.name_tv, "field \'name_tv\'");
        view = finder.findRequiredView(source, R.id.xinyu_tv, "field \'xinyu_tv\'");
        target.xinyu_tv = finder.castView(view, R.id.xinyu_tv, "field \'xinyu_tv\'");
        view = finder.findRequiredView(source, R.id.xinyu_im, "field \'xinyu_im\'");
        target.xinyu_im = finder.castView(view, R.id.xinyu_im, "field \'xinyu_im\'");
        view = finder.findRequiredView(source, R.id.business_card_im, "field \'business_card_im\'");
        target.business_card_im = finder.castView(view, R.id.business_card_im, "field \'business_card_im\'");
        view = finder.findRequiredView(source, R.id.enterprise_next_again_btn, "field \'enterprise_next_again_btn\'");
        target.enterprise_next_again_btn = finder.castView(view, R.id.enterprise_next_again_btn, "field \'enterprise_next_again_btn\'");
        view = finder.findRequiredView(source, R.id.enterprise_manager_sure_btn, "field \'enterprise_manager_sure_btn\'");
        target.enterprise_manager_sure_btn = finder.castView(view, R.id.enterprise_manager_sure_btn, "field \'enterprise_manager_sure_btn\'");
    }

    @Override public void unbind(T target) {
        // Releasing every bound view lets the activity drop its references to the layout, and any
        // field read after this point is null.
        target.enterprise_manager_next_title_bar = null;
        target.head_im = null;
        target.name_tv = null;
        target.xinyu_tv = null;
        target.xinyu_im = null;
        target.business_card_im = null;
        target.enterprise_next_again_btn = null;
        target.enterprise_manager_sure_btn = null;
    }
}
