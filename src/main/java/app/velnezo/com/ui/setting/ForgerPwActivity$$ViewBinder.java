/*
 * Finds the header, phone field, countdown text, code field and next button that
 * ForgerPwActivity's annotated fields expect, casts each to its declared type and assigns it;
 * unbind clears all five. The header is looked up under head_view_forget, so the layout must use
 * that id for the headView field.
 */
package app.velnezo.com.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class ForgerPwActivity$$ViewBinder<T extends app.velnezo.com.ui.setting.ForgerPwActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each findRequiredView fails with the quoted field name when its id is missing, and
        // castView fails in the same way when the view has another type, so any layout mismatch
        // surfaces during bind rather than as a null or a wrong cast later.
        view = finder.findRequiredView(source, R.id.head_view_forget, "field 'headView'");
        target.headView = finder.<HeadView>castView(view, R.id.head_view_forget, "field 'headView'");
        view = finder.findRequiredView(source, R.id.forget_phone_num_ed, "field 'forget_phone_num_ed'");
        target.forget_phone_num_ed = finder.<NomalEditText>castView(view, R.id.forget_phone_num_ed, "field 'forget_phone_num_ed'");
        view = finder.findRequiredView(source, R.id.forget_time_count_down_tv, "field 'forget_time_count_down_tv'");
        target.forget_time_count_down_tv = finder.<TextView>castView(view, R.id.forget_time_count_down_tv, "field 'forget_time_count_down_tv'");
        view = finder.findRequiredView(source, R.id.forget_verification_code_ed, "field 'forget_verification_code_ed'");
        target.forget_verification_code_ed = finder.<NomalEditText>castView(view, R.id.forget_verification_code_ed, "field 'forget_verification_code_ed'");
        view = finder.findRequiredView(source, R.id.forget_next_btn, "field 'forget_next_btn'");
        target.forget_next_btn = finder.<Button>castView(view, R.id.forget_next_btn, "field 'forget_next_btn'");
    }

    /**
     * Clearing every field stops the activity from referencing the inflated views after unbinding;
     * the fields stay null until the next bind.
     */
    @Override public void unbind(T target) {
        target.headView = null;
        target.forget_phone_num_ed = null;
        target.forget_time_count_down_tv = null;
        target.forget_verification_code_ed = null;
        target.forget_next_btn = null;
    }
}
