/*
 * Connects the activity's fields to views in its inflated layout. bind looks up each of the five
 * views by resource id in the source, casts it to the field's declared type and stores it on the
 * target. unbind sets the same five fields back to null, so the target no longer holds those
 * views. The description string passed with each id names the field in any failure the finder
 * reports.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.PictureAndTextEditorView;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class StartTalkActivity$$ViewBinder<T extends StartTalkActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.tv_insert_icon, "field 'tv_insert_icon'");
        target.tv_insert_icon = finder.castView(view, R.id.tv_insert_icon, "field 'tv_insert_icon'");
        view = finder.findRequiredView(source, R.id.tv_text_num, "field 'tv_text_num'");
        target.tv_text_num = finder.castView(view, R.id.tv_text_num, "field 'tv_text_num'");
        view = finder.findRequiredView(source, R.id.PT_edit, "field 'PTEdit'");
        target.PTEdit = finder.castView(view, R.id.PT_edit, "field 'PTEdit'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    }

    /**
     * Must mirror bind field for field; a field bound above but not cleared here would keep its
     * view reachable after unbinding.
     */
    @Override public void unbind(T target) {
        target.headView = null;
        target.tv_insert_icon = null;
        target.tv_text_num = null;
        target.PTEdit = null;
        target.etTitle = null;
    }
}
