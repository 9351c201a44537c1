/*
 * Binds the four CompanyHomeItemView sections of CompanyHomeFragment to their layout ids and
 * clears them on unbind. Each lookup in bind goes through findRequiredView and castView, so a
 * missing id or a view of another type makes binding fail, with the quoted field name in the
 * message. unbind nulls the same fields the fragment releases in onDestroyView.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CompanyHomeItemView;

import butterknife.ButterKnife;

public class CompanyHomeFragment$$ViewBinder<T extends CompanyHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.company_tag, "field 'mCompanyTag'");
        target.mCompanyTag = (CompanyHomeItemView) finder.castView(view, R.id.company_tag, "field 'mCompanyTag'");
        view = (View) finder.findRequiredView(source, R.id.company_intro, "field 'mCompanyIntro'");
        target.mCompanyIntro = (CompanyHomeItemView) finder.castView(view, R.id.company_intro, "field 'mCompanyIntro'");
        view = (View) finder.findRequiredView(source, R.id.company_localtion, "field 'mCompanyLocaltion'");
        target.mCompanyLocaltion = (CompanyHomeItemView) finder.castView(view, R.id.company_localtion, "field 'mCompanyLocaltion'");
        view = (View) finder.findRequiredView(source, R.id.company_review, "field 'mCompanyReview'");
        target.mCompanyReview = (CompanyHomeItemView) finder.castView(view, R.id.company_review, "field 'mCompanyReview'");
    }

    /**
     * Nulling these means the fragment no longer references views from a destroyed hierarchy.
     */
    @Override public void unbind(T target) {
        target.mCompanyTag = null;
        target.mCompanyIntro = null;
        target.mCompanyLocaltion = null;
        target.mCompanyReview = null;
    }
}
