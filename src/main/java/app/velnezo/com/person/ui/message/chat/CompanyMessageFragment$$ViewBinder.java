/*
 * Binds nine views in the source layout to fields of a CompanyMessageFragment, then lets them go
 * again. bind finds each id with findRequiredView and then casts the result with castView to the
 * field's declared type. ButterKnife throws if an id is absent or the view is the wrong type, and
 * the quoted field description goes into that error message. unbind sets the same nine fields back
 * to null, so bind should run after the layout is inflated and unbind when those views are torn
 * down.
 */
package app.velnezo.com.person.ui.message.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Being generic over T lets a subclass of CompanyMessageFragment reuse these bindings, because
 * every field assigned here is declared on CompanyMessageFragment.
 */
public class CompanyMessageFragment$$ViewBinder<T extends CompanyMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A single local is reused for every lookup, so each findRequiredView and castView pair must
    // name the same id, or the field gets a view from the wrong lookup.
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = (HeadView2) finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = (View) finder.findRequiredView(source, R.id.reminder_tv, "field 'mReminderTv'");
    target.mReminderTv = (TextView) finder.castView(view, R.id.reminder_tv, "field 'mReminderTv'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_message, "field 'mLlNoMessage'");
    target.mLlNoMessage = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'mLlNoMessage'");
    view = (View) finder.findRequiredView(source, R.id.jobfair_recycle, "field 'jobfairRecycle'");
    target.jobfairRecycle = (XRecyclerView) finder.castView(view, R.id.jobfair_recycle, "field 'jobfairRecycle'");
    view = (View) finder.findRequiredView(source, R.id.ll_recycle, "field 'llRecycle'");
    target.llRecycle = (LinearLayout) finder.castView(view, R.id.ll_recycle, "field 'llRecycle'");
    view = (View) finder.findRequiredView(source, R.id.tv_position_manager, "field 'tvPositionManager'");
    target.tvPositionManager = (TextView) finder.castView(view, R.id.tv_position_manager, "field 'tvPositionManager'");
    view = (View) finder.findRequiredView(source, R.id.tv_spotting_talents, "field 'tvSpottingTalents'");
    target.tvSpottingTalents = (TextView) finder.castView(view, R.id.tv_spotting_talents, "field 'tvSpottingTalents'");
    view = (View) finder.findRequiredView(source, R.id.tv_publish_position, "field 'tvPublishPosition'");
    target.tvPublishPosition = (TextView) finder.castView(view, R.id.tv_publish_position, "field 'tvPublishPosition'");
    view = (View) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'llTop'");
  }

  @Override
  public void unbind(T target) {
    // After this point the fragment's code sees null in every bound field, so it must not touch
    // them once unbind has run.
    target.mHeadView = null;
    target.mReminderTv = null;
    target.mLlNoMessage = null;
    target.jobfairRecycle = null;
    target.llRecycle = null;
    target.tvPositionManager = null;
    target.tvSpottingTalents = null;
    target.tvPublishPosition = null;
    target.llTop = null;
  }
}
