/*
 * Looks up the five views that PositionManageActivity declares with @Bind, casts each one to its
 * field's type and stores it in that field, and unbind nulls the same five fields.
 * ButterKnife.bind(this) in the activity's onCreate runs bind before any other activity code
 * touches these fields.
 */
package app.velnezo.com.person.ui.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PositionManageActivity$$ViewBinder<T extends PositionManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = (HeadView2) finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_message, "field 'll_no_message'");
        target.ll_no_message = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'll_no_message'");
        view = (View) finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
        target.iv_404 = (ImageView) finder.castView(view, R.id.iv_404, "field 'iv_404'");
        view = (View) finder.findRequiredView(source, R.id.talkRecyclerview, "field 'talkRecyclerview'");
        target.talkRecyclerview = (XRecyclerView) finder.castView(view, R.id.talkRecyclerview, "field 'talkRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
        target.mProgressBar = (ProgressBar) finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadView = null;
        target.ll_no_message = null;
        target.iv_404 = null;
        target.talkRecyclerview = null;
        target.mProgressBar = null;
    }
}
