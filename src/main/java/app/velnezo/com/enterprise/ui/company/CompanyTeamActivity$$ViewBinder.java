/*
 * Looks up the five views the team activity needs in the inflated layout by resource id and stores
 * them in the activity's fields, then clears them again. bind resolves each id through the Finder
 * and casts the view to the field's declared type. unbind nulls the same five fields, so the views
 * can only be reached between the two calls.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompanyTeamActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.company.CompanyTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes the Finder fail, and the quoted field
    // description names which field it was.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = (HeadView) finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.team_recycle, "field 'mTeamRecycle'");
    target.mTeamRecycle = (XRecyclerView) finder.castView(view, R.id.team_recycle, "field 'mTeamRecycle'");
    view = finder.findRequiredView(source, R.id.add_company_teammember, "field 'mAddCompanyTeammember'");
    target.mAddCompanyTeammember = (Button) finder.castView(view, R.id.add_company_teammember, "field 'mAddCompanyTeammember'");
    view = finder.findRequiredView(source, R.id.reminder_tv, "field 'mReminderTv'");
    target.mReminderTv = (TextView) finder.castView(view, R.id.reminder_tv, "field 'mReminderTv'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'mLlNoMessage'");
    target.mLlNoMessage = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'mLlNoMessage'");
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mTeamRecycle = null;
    target.mAddCompanyTeammember = null;
    target.mReminderTv = null;
    target.mLlNoMessage = null;
  }
}
