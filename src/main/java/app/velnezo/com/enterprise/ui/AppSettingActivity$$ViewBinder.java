/*
 * Connects AppSettingActivity's ten view fields to the views in its inflated layout for
 * ButterKnife, and disconnects them again. bind handles each field in two steps. findRequiredView
 * locates the view with that id in source and fails if it is absent. castView then converts the
 * view to the field's declared type. unbind sets the same fields back to null, so the activity
 * holds no view references afterwards.
 */
package app.velnezo.com.enterprise.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

/**
 * The bound T lets one binder serve AppSettingActivity or any subclass, since only the fields
 * declared on AppSettingActivity are touched.
 */
public class AppSettingActivity$$ViewBinder<T extends AppSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted text names the field in the error raised when the view is missing or has the
        // wrong type.
        view = (View) finder.findRequiredView(source, R.id.out_login_rl, "field 'out_login_rl'");
        target.out_login_rl = (RelativeLayout) finder.castView(view, R.id.out_login_rl, "field 'out_login_rl'");
        view = (View) finder.findRequiredView(source, R.id.out_login_icon, "field 'outLoginIcon'");
        target.outLoginIcon = (ImageView) finder.castView(view, R.id.out_login_icon, "field 'outLoginIcon'");
        view = (View) finder.findRequiredView(source, R.id.iv_login, "field 'ivLogin'");
        target.ivLogin = (TextView) finder.castView(view, R.id.iv_login, "field 'ivLogin'");
        // headView is cast to the app's own HeadView class, so the layout element with this id
        // must be a HeadView or a subclass of it.
        view = (View) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (HeadView) finder.castView(view, R.id.head_view, "field 'headView'");
        view = (View) finder.findRequiredView(source, R.id.set_user_rl, "field 'setUserRl'");
        target.setUserRl = (RelativeLayout) finder.castView(view, R.id.set_user_rl, "field 'setUserRl'");
        view = (View) finder.findRequiredView(source, R.id.aboat_me_rl, "field 'aboatMeRl'");
        target.aboatMeRl = (RelativeLayout) finder.castView(view, R.id.aboat_me_rl, "field 'aboatMeRl'");
        view = (View) finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
        target.companyName = (TextView) finder.castView(view, R.id.company_name, "field 'companyName'");
        view = (View) finder.findRequiredView(source, R.id.add_remove_company, "field 'addAndRemove'");
        target.addAndRemove = (TextView) finder.castView(view, R.id.add_remove_company, "field 'addAndRemove'");
        view = (View) finder.findRequiredView(source, R.id.company_srvice_rl1, "field 'companySrviceRl1'");
        target.companySrviceRl1 = (RelativeLayout) finder.castView(view, R.id.company_srvice_rl1, "field 'companySrviceRl1'");
        view = (View) finder.findRequiredView(source, R.id.change_identity_rl, "field 'changeIdentityRl'");
        target.changeIdentityRl = (RelativeLayout) finder.castView(view, R.id.change_identity_rl, "field 'changeIdentityRl'");
    }

    /**
     * Clears exactly the fields that bind set, so a field added to bind must also be nulled here.
     */
    @Override
    public void unbind(T target) {
        target.out_login_rl = null;
        target.outLoginIcon = null;
        target.ivLogin = null;
        target.headView = null;
        target.setUserRl = null;
        target.aboatMeRl = null;
        target.companyName = null;
        target.addAndRemove = null;
        target.companySrviceRl1 = null;
        target.changeIdentityRl = null;
    }
}
