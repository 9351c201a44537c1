/*
 * Wires a TalentViewHolder to its item views via ButterKnife. bind looks up each of the twelve
 * views by resource id inside source, casts it to the field's declared type and stores it on
 * target. unbind sets the same twelve fields back to null. The two methods must list the same
 * fields, so a field added to one needs a matching line in the other.
 */
package app.velnezo.com.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;

import butterknife.ButterKnife;

public class TalentViewHolder$$ViewBinder<T extends TalentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is consumed by the castView call that
        // follows it.
        View view;
        // findRequiredView fails the whole bind if the id is absent from source, and the quoted
        // field description names the culprit in ButterKnife's error message; castView likewise
        // fails if the view's class does not match the field type.
        view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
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
        view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
        target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
        view = finder.findRequiredView(source, R.id.tv_line1, "field 'tv_line1'");
        target.tv_line1 = finder.castView(view, R.id.tv_line1, "field 'tv_line1'");
        view = finder.findRequiredView(source, R.id.tv_line2, "field 'tv_line2'");
        target.tv_line2 = finder.castView(view, R.id.tv_line2, "field 'tv_line2'");
        view = finder.findRequiredView(source, R.id.ll_cityExpEdu, "field 'll_cityExpEdu'");
        target.ll_cityExpEdu = finder.castView(view, R.id.ll_cityExpEdu, "field 'll_cityExpEdu'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference lets the holder outlive its views without keeping them
        // reachable; each field nulled here is one assigned in bind.
        target.userImg = null;
        target.tvName = null;
        target.tvSalary = null;
        target.tvDaoValue = null;
        target.tvCity = null;
        target.tvExp = null;
        target.tvEdu = null;
        target.tvTime = null;
        target.rlItem = null;
        target.tv_line1 = null;
        target.tv_line2 = null;
        target.ll_cityExpEdu = null;

    }
}
