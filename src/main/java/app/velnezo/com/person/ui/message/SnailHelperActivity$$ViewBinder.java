package app.velnezo.com.person.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SnailHelperActivity$$ViewBinder<T extends SnailHelperActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if fragment_message_adapter lacks any of these ids. castView
        // fails on a type mismatch.
        view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
        target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.rumor_recycle, "field 'mRumorRecycle'");
        target.mRumorRecycle = finder.castView(view, R.id.rumor_recycle, "field 'mRumorRecycle'");
        view = finder.findRequiredView(source, R.id.reminder_tv, "field 'mReminderTv'");
        target.mReminderTv = finder.castView(view, R.id.reminder_tv, "field 'mReminderTv'");
        view = finder.findRequiredView(source, R.id.ll_no_message, "field 'mLlNoMessage'");
        target.mLlNoMessage = finder.castView(view, R.id.ll_no_message, "field 'mLlNoMessage'");
        view = finder.findRequiredView(source, R.id.iv_tips, "field 'iv_tips'");
        target.iv_tips = finder.castView(view, R.id.iv_tips, "field 'iv_tips'");
    }

    /**
     * Clears the bound views so the activity no longer holds them after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.ll_top = null;
        target.mHeadView = null;
        target.mRumorRecycle = null;
        target.mReminderTv = null;
        target.mLlNoMessage = null;
        target.iv_tips = null;
    }
}
