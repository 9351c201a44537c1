/*
 * Binds the seven view fields of CreatePhotoActivity2 from its inflated layout and releases them
 * again. bind looks up each view by id, casts it to the field's type and assigns it. For the three
 * row containers (title, description, visibility) it also installs a click listener that forwards
 * to target.onClick, which is where the activity tells the rows apart by view id. unbind nulls
 * every field it set, so the activity stops holding the views; it is the counterpart of
 * ButterKnife.bind(this) in the activity's onCreate.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CreatePhotoActivity2$$ViewBinder<T extends CreatePhotoActivity2> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the quoted field if the id is absent
        // from the layout, so a layout change that drops one of these ids breaks binding rather
        // than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = (HeadView2) finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onClick'");
        target.rlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        // The debouncing listener drops a repeat tap that arrives before the previous one is
        // re-enabled, so a fast double tap on a row does not open the editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
        target.tvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
        view = (View) finder.findRequiredView(source, R.id.rl_describe, "field 'rlDescribe' and method 'onClick'");
        target.rlDescribe = (RelativeLayout) finder.castView(view, R.id.rl_describe, "field 'rlDescribe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_permission, "field 'tvPermission'");
        target.tvPermission = (TextView) finder.castView(view, R.id.tv_permission, "field 'tvPermission'");
        // Visibility is the third and last clickable row; all three listeners call the same
        // onClick and rely on v.getId() to choose the action.
        view = (View) finder.findRequiredView(source, R.id.rl_permission, "field 'rlPermission' and method 'onClick'");
        target.rlPermission = (RelativeLayout) finder.castView(view, R.id.rl_permission, "field 'rlPermission'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here; a field added to bind must also be cleared
        // here.
        target.mHeadView = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvDescribe = null;
        target.rlDescribe = null;
        target.tvPermission = null;
        target.rlPermission = null;
    }
}
