/*
 * Looks up each view that a CompanyStaffFragment declares with @Bind in its inflated layout, casts
 * it to the field's widget type and stores it in that fragment's package-visible fields. unbind
 * nulls the same six fields. ButterKnife calls bind once the layout is inflated and unbind when
 * the view is destroyed, so the fragment holds no views between the two.
 */
package app.velnezo.com.person.ui.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompanyStaffFragment$$ViewBinder<T extends CompanyStaffFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws when the id is absent from the layout, and the quoted field name
        // goes into that error message.
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        // castView throws if the found view is not of the field's declared type, instead of
        // failing later at use.
        target.headView = (HeadView2) finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.visitor_recycle, "field 'visitorRecycle'");
        target.visitorRecycle = (XRecyclerView) finder.castView(view, R.id.visitor_recycle, "field 'visitorRecycle'");
        view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
        target.reminderTv = (TextView) finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
        view = finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
        target.iv_404 = (ImageView) finder.castView(view, R.id.iv_404, "field 'iv_404'");
        view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
        target.llNoMessage = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
        view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
        target.mProgressBar = (ProgressBar) finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        target.headView = null;
        target.visitorRecycle = null;
        target.reminderTv = null;
        target.iv_404 = null;
        target.llNoMessage = null;
        target.mProgressBar = null;
    }
}
