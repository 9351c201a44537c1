/*
 * Looks up each of the seven views that ChangePasswordActivity's fields expect, by resource id,
 * casts each one to the field's declared type and assigns it in bind. unbind then clears the same
 * seven fields. The text passed with each lookup names the field, and that text appears in the
 * error the finder reports when a view is missing or has the wrong type. bind needs the activity's
 * content view in place, and the activity's onCreate arranges this by calling ButterKnife.bind
 * right after setContentView.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class ChangePasswordActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.setting.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null, so the inflated layout must contain
        // head_view2. castView turns the plain View into the HeadView2 the field declares.
        view = finder.findRequiredView(source, R.id.head_view2, "field 'headView'");
        target.headView = finder.castView(view, R.id.head_view2, "field 'headView'");
        view = finder.findRequiredView(source, R.id.input_phone_ed, "field 'inputPhoneEd'");
        target.inputPhoneEd = finder.castView(view, R.id.input_phone_ed, "field 'inputPhoneEd'");
        view = finder.findRequiredView(source, R.id.time_count_down_tv, "field 'timeCountDownTv'");
        target.timeCountDownTv = finder.castView(view, R.id.time_count_down_tv, "field 'timeCountDownTv'");
        view = finder.findRequiredView(source, R.id.verification_code_ed, "field 'verificationCodeEd'");
        target.verificationCodeEd = finder.castView(view, R.id.verification_code_ed, "field 'verificationCodeEd'");
        view = finder.findRequiredView(source, R.id.password_ed, "field 'passwordEd'");
        target.passwordEd = finder.castView(view, R.id.password_ed, "field 'passwordEd'");
        view = finder.findRequiredView(source, R.id.register_finish_btn, "field 'registerFinishBtn'");
        target.registerFinishBtn = finder.castView(view, R.id.register_finish_btn, "field 'registerFinishBtn'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    }

    @Override
    public void unbind(T target) {
        // Clearing exactly the fields that bind assigned keeps the two methods paired, so a new
        // binding needs a matching line here as well.
        target.headView = null;
        target.inputPhoneEd = null;
        target.timeCountDownTv = null;
        target.verificationCodeEd = null;
        target.passwordEd = null;
        target.registerFinishBtn = null;
        target.llRoot = null;
    }
}
