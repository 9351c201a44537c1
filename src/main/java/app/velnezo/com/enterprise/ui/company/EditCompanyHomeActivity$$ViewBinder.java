/*
 * Connects the seven view fields of EditCompanyHomeActivity to the views of its layout by id, and
 * clears them again. bind looks up each view in source, casts it to the field's type and stores it
 * on the target. unbind sets the same fields back to null.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CompanyHomeItemView;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class EditCompanyHomeActivity$$ViewBinder<T extends EditCompanyHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is not in the
        // layout, and castView does the same when the view's class does not match the field type.
        view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = (HeadView) finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = (View) finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
        target.mEdit = (TextView) finder.castView(view, R.id.edit, "field 'mEdit'");
        view = (View) finder.findRequiredView(source, R.id.company_tag, "field 'mCompanyTag'");
        target.mCompanyTag = (CompanyHomeItemView) finder.castView(view, R.id.company_tag, "field 'mCompanyTag'");
        view = (View) finder.findRequiredView(source, R.id.company_product, "field 'mCompanyProduct'");
        target.mCompanyProduct = (CompanyHomeItemView) finder.castView(view, R.id.company_product, "field 'mCompanyProduct'");
        view = (View) finder.findRequiredView(source, R.id.company_intro, "field 'mCompanyIntro'");
        target.mCompanyIntro = (CompanyHomeItemView) finder.castView(view, R.id.company_intro, "field 'mCompanyIntro'");
        view = (View) finder.findRequiredView(source, R.id.company_team, "field 'mCompanyTeam'");
        target.mCompanyTeam = (CompanyHomeItemView) finder.castView(view, R.id.company_team, "field 'mCompanyTeam'");
        view = (View) finder.findRequiredView(source, R.id.company_history, "field 'mCompanyHistory'");
        target.mCompanyHistory = (CompanyHomeItemView) finder.castView(view, R.id.company_history, "field 'mCompanyHistory'");
    }

    @Override
    public void unbind(T target) {
         // After unbind the activity holds no references to these views, so reading any of these
         // fields afterwards gives null.
         target.mHeadView = null;
         target.mEdit = null;
         target.mCompanyTag = null;
         target.mCompanyProduct = null;
         target.mCompanyIntro = null;
         target.mCompanyTeam = null;
         target.mCompanyHistory = null;
    }
}
