/*
 * Copies three views from the inflated layout into EditMyAdvantageActivity's bound fields, and
 * clears them again on unbind. bind looks up each id with findRequiredView, which throws when the
 * view is missing and names the field in its message, then casts the view to the field's type.
 */
package app.velnezo.com.person.ui.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class EditMyAdvantageActivity$$ViewBinder<T extends EditMyAdvantageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
        target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
        view = finder.findRequiredView(source, R.id.numberLimit, "field 'mNumberLimit'");
        target.mNumberLimit = finder.castView(view, R.id.numberLimit, "field 'mNumberLimit'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields set in bind, so the activity holds no view references after
        // unbinding.
        target.mHeadView = null;
        target.mEditContent = null;
        target.mNumberLimit = null;
    }
}
