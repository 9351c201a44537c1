/*
 * Finds the personal and enterprise buttons of ChangeIdentityActivity in the source by id, casts
 * them to Button and assigns them; unbind clears both. Binding must happen before the activity
 * sets their text or listeners.
 */
package app.velnezo.com.ui.setting;

import android.view.View;
import android.widget.Button;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class ChangeIdentityActivity$$ViewBinder<T extends app.velnezo.com.ui.setting.ChangeIdentityActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails with the quoted field name if the layout has no view with that id.
        view = finder.findRequiredView(source, R.id.personal, "field 'mPersonal'");
        target.mPersonal = finder.<Button>castView(view, R.id.personal, "field 'mPersonal'");
        view = finder.findRequiredView(source, R.id.enterprise, "field 'mEnterprise'");
        target.mEnterprise = finder.<Button>castView(view, R.id.enterprise, "field 'mEnterprise'");
    }

    /**
     * Drops both button references so the activity no longer holds the views after unbinding.
     */
    @Override public void unbind(T target) {
        target.mPersonal = null;
        target.mEnterprise = null;
    }
}
