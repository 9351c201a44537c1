/*
 * Connects TagInvitationFragment's five view fields to views in its layout: bind looks up each id
 * as a required view through the ButterKnife Finder, casts it to the field's type and stores it on
 * the target, and unbind clears those fields again. The text given with each lookup names the
 * field, so a missing id or a mismatched view type is reported against it.
 */
package app.velnezo.com.newui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TagInvitationFragment$$ViewBinder<T extends TagInvitationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
        target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
        view = finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
        target.iv_404 = finder.castView(view, R.id.iv_404, "field 'iv_404'");
        view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
        target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
        view = finder.findRequiredView(source, R.id.rumor_recycle, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.rumor_recycle, "field 'recyclerview'");
    }

    @Override
    public void unbind(T target) {
        // With these set to null, TagInvitationFragment's reply callback finds recyclerview null
        // and ignores replies that come back after the view is destroyed.
        target.mHeadView = null;
        target.reminderTv = null;
        target.iv_404 = null;
        target.llNoMessage = null;
        target.recyclerview = null;
    }
}
