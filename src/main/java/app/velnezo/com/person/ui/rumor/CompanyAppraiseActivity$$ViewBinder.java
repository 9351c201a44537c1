/*
 * Looks up the five views of the evaluation list screen by resource id in the given source and
 * stores each one in the matching field of the activity. Unbind clears the same five fields. Bind
 * has to run before the activity reads any of these fields, and after unbind they read as null.
 */
package app.velnezo.com.person.ui.rumor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompanyAppraiseActivity$$ViewBinder<T extends CompanyAppraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup pairs findRequiredView with castView, so an absent id or a view of the wrong
    // type fails with the quoted field name in the error message.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.iv_404, "field 'iv404'");
    target.iv404 = finder.castView(view, R.id.iv_404, "field 'iv404'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
    target.reminderTv = finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = finder.findRequiredView(source, R.id.apprise_recycle, "field 'appriseRecycle'");
    target.appriseRecycle = finder.castView(view, R.id.apprise_recycle, "field 'appriseRecycle'");
  }

  @Override public void unbind(T target) {
    target.headView = null;
    target.iv404 = null;
    target.reminderTv = null;
    target.llNoMessage = null;
    target.appriseRecycle = null;
  }
}
