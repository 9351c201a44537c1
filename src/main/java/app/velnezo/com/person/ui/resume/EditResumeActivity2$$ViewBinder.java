/*
 * Connects an EditResumeActivity2 to the views in its layout. bind finds each view by its resource
 * id in the given source, casts it to the declared field type and stores it in the target's field.
 * unbind sets the same fourteen fields back to null. Callers must run bind before the activity
 * touches these fields, and must not read them after unbind.
 */
package app.velnezo.com.person.ui.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.person.ui.refresh.AbPullToRefreshView;
import app.velnezo.com.R;
import app.velnezo.com.definedview.CompanyHomeItemView;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.TextRecycleView;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

/**
 * The type parameter lets one binder serve EditResumeActivity2 and its subclasses. The fields are
 * assigned directly, so they must be visible from this package.
 */
public class EditResumeActivity2$$ViewBinder<T extends EditResumeActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. It only carries the found view into the matching
        // castView call on the next line.
        View view;
        // The quoted text names the field that needs the view, so a lookup or cast failure points
        // at that field.
        view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        // The cast checks the found view against the field's type, such as HeadView2 here, so a
        // layout element of another class fails at this step.
        target.mHeadView = (HeadView2) finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = (View) finder.findRequiredView(source, R.id.abPullToRefresh, "field 'abPullToRefresh'");
        target.abPullToRefresh = (AbPullToRefreshView) finder.castView(view, R.id.abPullToRefresh, "field 'abPullToRefresh'");
        view = (View) finder.findRequiredView(source, R.id.user_head_im, "field 'user_head_im'");
        target.user_head_im = (CustomImageView) finder.castView(view, R.id.user_head_im, "field 'user_head_im'");
        view = (View) finder.findRequiredView(source, R.id.user_name_tv, "field 'user_name_tv'");
        target.user_name_tv = (TextView) finder.castView(view, R.id.user_name_tv, "field 'user_name_tv'");
        view = (View) finder.findRequiredView(source, R.id.tv_sexOrAge, "field 'tv_sexOrAge'");
        target.tv_sexOrAge = (TextView) finder.castView(view, R.id.tv_sexOrAge, "field 'tv_sexOrAge'");
        view = (View) finder.findRequiredView(source, R.id.tv_AddressOrWorkYearOrSalary, "field 'tv_AddressOrWorkYearOrSalary'");
        target.tv_AddressOrWorkYearOrSalary = (TextView) finder.castView(view, R.id.tv_AddressOrWorkYearOrSalary, "field 'tv_AddressOrWorkYearOrSalary'");
        view = (View) finder.findRequiredView(source, R.id.progressBar_head, "field 'progressBar_head'");
        target.progressBar_head = (ProgressBar) finder.castView(view, R.id.progressBar_head, "field 'progressBar_head'");
        view = (View) finder.findRequiredView(source, R.id.iv_shenFen, "field 'iv_shenFen'");
        target.iv_shenFen = (ImageView) finder.castView(view, R.id.iv_shenFen, "field 'iv_shenFen'");
        view = (View) finder.findRequiredView(source, R.id.iv_lvLi, "field 'iv_lvLi'");
        target.iv_lvLi = (ImageView) finder.castView(view, R.id.iv_lvLi, "field 'iv_lvLi'");
        view = (View) finder.findRequiredView(source, R.id.bottom_title, "field 'bottom_title'");
        target.bottom_title = (RelativeLayout) finder.castView(view, R.id.bottom_title, "field 'bottom_title'");
        view = (View) finder.findRequiredView(source, R.id.trv_workNum, "field 'trv_workNum'");
        target.trv_workNum = (TextRecycleView) finder.castView(view, R.id.trv_workNum, "field 'trv_workNum'");
        view = (View) finder.findRequiredView(source, R.id.trv_edu, "field 'trv_edu'");
        target.trv_edu = (TextRecycleView) finder.castView(view, R.id.trv_edu, "field 'trv_edu'");
        view = (View) finder.findRequiredView(source, R.id.trv_proj, "field 'trv_proj'");
        target.trv_proj = (TextRecycleView) finder.castView(view, R.id.trv_proj, "field 'trv_proj'");
        // The id my_advantage and the field mMyAdvantage have different names. The id links them
        // here, so renaming one needs a matching change in this pair.
        view = (View) finder.findRequiredView(source, R.id.my_advantage, "field 'mMyAdvantage'");
        target.mMyAdvantage = (CompanyHomeItemView) finder.castView(view, R.id.my_advantage, "field 'mMyAdvantage'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadView = null;
        target.abPullToRefresh = null;
        target.user_head_im = null;
        target.user_name_tv = null;
        target.tv_sexOrAge = null;
        target.tv_AddressOrWorkYearOrSalary = null;
        target.progressBar_head = null;
        target.iv_shenFen = null;
        target.iv_lvLi = null;
        target.bottom_title = null;
        target.trv_workNum = null;
        target.trv_edu = null;
        target.trv_proj = null;
        target.mMyAdvantage = null;
    }
}
