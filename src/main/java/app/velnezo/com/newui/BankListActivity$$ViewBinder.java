/*
 * ButterKnife binder that looks up five views of BankListActivity by resource id, casts each to
 * its field type and stores it on the activity. bind fills the fields; unbind clears them again.
 */
package app.velnezo.com.newui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BankListActivity$$ViewBinder<T extends BankListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup; each lookup is cast and stored before the
        // next one overwrites it.
        View view;
        // Each required lookup passes a description naming the target field, so a missing or
        // wrong-typed view can be traced to the field it was meant for.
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

    /**
     * Nulling all five fields drops the activity's references to the view hierarchy after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.mHeadView = null;
        target.ll_no_message = null;
        target.iv_404 = null;
        target.talkRecyclerview = null;
        target.mProgressBar = null;
    }
}
