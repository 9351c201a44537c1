/*
 * Fills DialogTagActivity's three fields from its layout when ButterKnife binds the activity,
 * failing with the quoted field name if a required id is missing. unbind nulls the same three
 * fields so no views are held afterwards.
 */
package app.velnezo.com.person.ui.college;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class DialogTagActivity$$ViewBinder<T extends DialogTagActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl_layout, "field 'mFlLayout'");
        target.mFlLayout = finder.castView(view, R.id.fl_layout, "field 'mFlLayout'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.tv_iknow, "field 'tv_iknow'");
        target.tv_iknow = finder.castView(view, R.id.tv_iknow, "field 'tv_iknow'");
    }

    /**
     * Must clear every field that bind assigns.
     */
    @Override
    public void unbind(T target) {
        target.mFlLayout = null;
        target.tv_phone = null;
        target.tv_iknow = null;
    }
}
