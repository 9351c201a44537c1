/*
 * Connects each view field of an AcceptListViewHolder to the view with the matching id found under
 * source, and drops those references again. bind fetches every id through findRequiredView, which
 * fails with the quoted field description when the view is missing, then castView converts it to
 * the field's declared type. unbind sets the same 21 fields back to null, so it belongs after bind
 * and leaves the holder with no views.
 */
package app.velnezo.com.viewholder;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

/**
 * The fields written below are package-private in the holder, which this class can reach only
 * because both sit in the same package.
 */
public class AcceptListViewHolder$$ViewBinder<T extends app.velnezo.com.viewholder.AcceptListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One temporary View is reused for every lookup; each id is fetched and cast before the
        // next lookup overwrites it.
        View view;
        // The quoted description appears only in the error raised when user_img cannot be found
        // under source.
        view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
        // castView casts to the field's type, CustomImageView here, so a view of another class
        // fails at this step with the same description.
        target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'");
        target.tvSalary = finder.castView(view, R.id.tv_salary, "field 'tvSalary'");
        view = finder.findRequiredView(source, R.id.tv_dao_value, "field 'tvDaoValue'");
        target.tvDaoValue = finder.castView(view, R.id.tv_dao_value, "field 'tvDaoValue'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.tv_exp, "field 'tvExp'");
        target.tvExp = finder.castView(view, R.id.tv_exp, "field 'tvExp'");
        view = finder.findRequiredView(source, R.id.tv_edu, "field 'tvEdu'");
        target.tvEdu = finder.castView(view, R.id.tv_edu, "field 'tvEdu'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'");
        target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
        view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
        target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
        view = finder.findRequiredView(source, R.id.btn_center, "field 'btnCenter'");
        target.btnCenter = finder.castView(view, R.id.btn_center, "field 'btnCenter'");
        view = finder.findRequiredView(source, R.id.ll_center, "field 'llCenter'");
        target.llCenter = finder.castView(view, R.id.ll_center, "field 'llCenter'");
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
        target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
        view = finder.findRequiredView(source, R.id.ll_btn3, "field 'llBtn3'");
        target.llBtn3 = finder.castView(view, R.id.ll_btn3, "field 'llBtn3'");
        view = finder.findRequiredView(source, R.id.ll_btn2_btn_left, "field 'llBtn2BtnLeft'");
        target.llBtn2BtnLeft = finder.castView(view, R.id.ll_btn2_btn_left, "field 'llBtn2BtnLeft'");
        view = finder.findRequiredView(source, R.id.ll_btn2_rl_left, "field 'llBtn2RlLeft'");
        target.llBtn2RlLeft = finder.castView(view, R.id.ll_btn2_rl_left, "field 'llBtn2RlLeft'");
        view = finder.findRequiredView(source, R.id.ll_btn2_btn_right, "field 'llBtn2BtnRight'");
        target.llBtn2BtnRight = finder.castView(view, R.id.ll_btn2_btn_right, "field 'llBtn2BtnRight'");
        view = finder.findRequiredView(source, R.id.ll_btn2_rl_right, "field 'llBtn2RlRight'");
        target.llBtn2RlRight = finder.castView(view, R.id.ll_btn2_rl_right, "field 'llBtn2RlRight'");
        view = finder.findRequiredView(source, R.id.ll_btn2, "field 'llBtn2'");
        target.llBtn2 = finder.castView(view, R.id.ll_btn2, "field 'llBtn2'");
        // Each lookup is independent, so the order of these pairs only decides which missing view
        // is reported first.
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the order they were bound; it touches no listeners, so click
        // handlers set in convert stay on the views.
        target.userImg = null;
        target.tvName = null;
        target.tvSalary = null;
        target.tvDaoValue = null;
        target.tvCity = null;
        target.tvExp = null;
        target.tvEdu = null;
        target.tvTime = null;
        target.btnLeft = null;
        target.llLeft = null;
        target.btnCenter = null;
        target.llCenter = null;
        target.btnRight = null;
        target.llRight = null;
        target.llBtn3 = null;
        target.llBtn2BtnLeft = null;
        target.llBtn2RlLeft = null;
        target.llBtn2BtnRight = null;
        target.llBtn2RlRight = null;
        target.llBtn2 = null;
        target.llItem = null;
    }
}
