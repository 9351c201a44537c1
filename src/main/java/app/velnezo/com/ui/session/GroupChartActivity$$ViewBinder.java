/*
 * Finds the two views that GroupChartActivity's annotated fields expect in the given source, casts
 * each to its field type and assigns it, and clears both on unbind. The activity must be bound
 * before it touches mHeadView or mChatRecycle.
 */
package app.velnezo.com.ui.session;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GroupChartActivity$$ViewBinder<T extends app.velnezo.com.ui.session.GroupChartActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the layout lacks the id,
        // so a layout mismatch shows up at bind time instead of as a null field later.
        view = finder.findRequiredView(source, R.id.headView, "field 'mHeadView'");
        target.mHeadView = finder.<HeadView>castView(view, R.id.headView, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.chat_recycle, "field 'mChatRecycle'");
        target.mChatRecycle = finder.<XRecyclerView>castView(view, R.id.chat_recycle, "field 'mChatRecycle'");
    }

    /**
     * Nulling both fields stops the activity from holding the inflated views after unbinding.
     */
    @Override public void unbind(T target) {
        target.mHeadView = null;
        target.mChatRecycle = null;
    }
}
