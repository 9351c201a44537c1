/*
 * Wires four views from CompanyManagerActivity's layout into its fields by resource id, and clears
 * them again. bind looks up each id as a required view in source and casts it to the field's type.
 * unbind nulls the same four fields so the activity no longer holds those views.
 */
package app.velnezo.com.ui.job.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompanyManagerActivity$$ViewBinder<T extends CompanyManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that failure; castView uses the same text if the view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.enterprise_manager_title_bar, "field 'add_company_title_bar'");
        target.add_company_title_bar = (TitleBar) finder.castView(view, R.id.enterprise_manager_title_bar, "field 'add_company_title_bar'");
        view = (View) finder.findRequiredView(source, R.id.enterprise_manager_lv, "field 'enterpriseManagerLv'");
        target.enterpriseManagerLv = (XRecyclerView) finder.castView(view, R.id.enterprise_manager_lv, "field 'enterpriseManagerLv'");
        view = (View) finder.findRequiredView(source, R.id.want_job_icon, "field 'wantJobIcon'");
        target.wantJobIcon = (ImageView) finder.castView(view, R.id.want_job_icon, "field 'wantJobIcon'");
        view = (View) finder.findRequiredView(source, R.id.hope_job_layout, "field 'hopeJobBtn'");
        target.hopeJobBtn = (RelativeLayout) finder.castView(view, R.id.hope_job_layout, "field 'hopeJobBtn'");
    }

    @Override
    public void unbind(T target) {
        // Fields are nulled in the same set that bind filled, so calling unbind after bind leaves
        // no view references behind.
        target.add_company_title_bar = null;
        target.enterpriseManagerLv = null;
        target.wantJobIcon = null;
        target.hopeJobBtn = null;
    }
}
