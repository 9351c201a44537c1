/*
 * Looks up the ten views of a cloud project row in source and stores each in a
 * MyInvestmentPrjFragmentViewHolder field, cast to that field's declared type. unbind releases all
 * ten by setting the fields to null.
 */
package app.velnezo.com.viewholder;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class MyInvestmentPrjFragmentViewHolder$$ViewBinder<T extends app.velnezo.com.viewholder.MyInvestmentPrjFragmentViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing and castView throws if the view is not of
        // the field's type; each message names the field string passed here.
        view = finder.findRequiredView(source, R.id.image_iv, "field 'image_iv'");
        target.image_iv = finder.castView(view, R.id.image_iv, "field 'image_iv'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.value_amount, "field 'value_amount'");
        target.value_amount = finder.castView(view, R.id.value_amount, "field 'value_amount'");
        // key_end_day and end_day are separate views: the holder hides the first when there is no
        // end time but still writes text into the second.
        view = finder.findRequiredView(source, R.id.key_end_day, "field 'key_end_day'");
        target.key_end_day = finder.castView(view, R.id.key_end_day, "field 'key_end_day'");
        view = finder.findRequiredView(source, R.id.end_day, "field 'end_day'");
        target.end_day = finder.castView(view, R.id.end_day, "field 'end_day'");
        view = finder.findRequiredView(source, R.id.tv_investment, "field 'tv_investment'");
        target.tv_investment = finder.castView(view, R.id.tv_investment, "field 'tv_investment'");
        // framelayout_my is cast to ConstraintLayout, the type the holder declares for it.
        view = finder.findRequiredView(source, R.id.framelayout_my, "field 'framelayout_my'");
        target.framelayout_my = finder.castView(view, R.id.framelayout_my, "field 'framelayout_my'");
        view = finder.findRequiredView(source, R.id.founder, "field 'founder'");
        target.founder = finder.castView(view, R.id.founder, "field 'founder'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    }

    /**
     * Nulling the fields lets the row's views be released while the holder object lives on.
     */
    @Override
    public void unbind(T target) {
        target.image_iv = null;
        target.title = null;
        target.progressBar = null;
        target.value_amount = null;
        target.key_end_day = null;
        target.end_day = null;
        target.tv_investment = null;
        target.framelayout_my = null;
        target.founder = null;
        target.phone = null;
    }
}
