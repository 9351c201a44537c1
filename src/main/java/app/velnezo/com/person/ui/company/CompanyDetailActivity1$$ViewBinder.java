/*
 * Finds the header view, the position list and the two progress views of CompanyDetailActivity1 by
 * id, stores them in its fields and clears them on unbind. findRequiredView makes a missing id
 * fail during bind, and castView narrows each view to the declared field type.
 */
package app.velnezo.com.person.ui.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompanyDetailActivity1$$ViewBinder<T extends CompanyDetailActivity1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = (HeadView2) finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.xrv_position, "field 'xrvPosition'");
        target.xrvPosition = (XRecyclerView) finder.castView(view, R.id.xrv_position, "field 'xrvPosition'");
        view = finder.findRequiredView(source, R.id.ll_progress, "field 'll_progress'");
        target.ll_progress = (LinearLayout) finder.castView(view, R.id.ll_progress, "field 'll_progress'");
        view = finder.findRequiredView(source, R.id.img_progress, "field 'img_progress'");
        target.img_progress = (ImageView) finder.castView(view, R.id.img_progress, "field 'img_progress'");
    }

    /**
     * Clearing the four fields drops the activity's references to its views; nothing else is
     * released here.
     */
    @Override
    public void unbind(T target) {
        target.mHeadView = null;
        target.xrvPosition = null;
        target.ll_progress = null;
        target.img_progress = null;
    }
}
