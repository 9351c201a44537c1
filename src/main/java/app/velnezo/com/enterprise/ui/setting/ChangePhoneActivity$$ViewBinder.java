/*
 * Binds the five view fields of ChangePhoneActivity to the head_view_forget and forget_* ids of
 * its layout, casting each view it finds to the field's type. unbind sets the same five fields
 * back to null. Each lookup is required, so a layout missing one of these ids makes bind fail with
 * a message naming the field.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class ChangePhoneActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.setting.ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_view_forget, "field 'headViewForget'");
        target.headViewForget = finder.castView(view, R.id.head_view_forget, "field 'headViewForget'");
        // Field and id names differ, for example phoneNumEd and forget_phone_num_ed, so these
        // pairings decide which view each field receives.
        view = finder.findRequiredView(source, R.id.forget_phone_num_ed, "field 'phoneNumEd'");
        target.phoneNumEd = finder.castView(view, R.id.forget_phone_num_ed, "field 'phoneNumEd'");
        view = finder.findRequiredView(source, R.id.forget_time_count_down_tv, "field 'timeCountDownTv'");
        target.timeCountDownTv = finder.castView(view, R.id.forget_time_count_down_tv, "field 'timeCountDownTv'");
        view = finder.findRequiredView(source, R.id.forget_verification_code_ed, "field 'verificationCodeEd'");
        target.verificationCodeEd = finder.castView(view, R.id.forget_verification_code_ed, "field 'verificationCodeEd'");
        // finishBtn is bound to the forget_next_btn id.
        view = finder.findRequiredView(source, R.id.forget_next_btn, "field 'finishBtn'");
        target.finishBtn = finder.castView(view, R.id.forget_next_btn, "field 'finishBtn'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references after unbind means any later access to these fields throws
        // NullPointerException.
        target.headViewForget = null;
        target.phoneNumEd = null;
        target.timeCountDownTv = null;
        target.verificationCodeEd = null;
        target.finishBtn = null;
    }
}
